/*
 * Builds a one-variable statistics applet of tabbed pages: an optional data set chooser, a data
 * sheet, a histogram and a stemplot. The tab canvas switches these pages through a CardLayout. At
 * init, the list of data sets is read from a resource made of description|file lines.
 * getDatafromResource loads the chosen set's text. updateData parses the data sheet into the
 * sorted array dd, with the count, the number of distinct values, min and max, and then resets the
 * histogram panel.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.StringTokenizer;

public class Histogram extends Applet {
    protected static final int MAXDATASETS = 15;

    HistPanel hp;
    DataPanel dp;
    DataSetPanel ds;
    StemPanel sp;
    PTabCanvas tc;
    Panel cp;
    CardLayout card;
    private eval num = new eval();

    protected static final String dataDir = "data sets (IPS5e)/";
    protected static final String AppletInfo = "One-variable statistical calculator v2.1, Copyright (c) 2004 by Northwind Labs. All rights reserved.";
    protected static final Color light = new Color(230,230,230);
    static Color BckColor = new Color(255,255,255);
    Color PltColor = new Color(245,245,245);
    Color BarColor = new Color(244,219,119);
    //Applet Variables
    public int n,nds,distinctValues;
    /**
     * Index of the chosen data set. It is -1 until a set is chosen, and while it is -1,
     * getDatafromResource returns an empty string.
     */
    public int cds=-1;
    public double[] dd;
    public double min,max;
    public String[] dataDescription=new String[MAXDATASETS];
    public String[] dataFile=new String[MAXDATASETS];
    public InputStream is;
    /**
     * updateData compares the sheet's text with this, so text that has not changed is not parsed
     * again.
     */
    private String data;	// the data last parsed

	public void init(){
		setLayout(new BorderLayout());
		setBackground(BckColor);
		String strDataDescriptions = null;
		int I,i=0;
    	cp = new Panel();
    	card = new CardLayout();
    	cp.setLayout(card);
    	cp.setBackground(BckColor);
    	tc = new PTabCanvas(card,cp,light,Color.white,Color.black,BckColor);
		// Without the description resource there is no Data Sets page, nds stays 0 and the Data
		// page is shown first.
		InputStream descStream = this.getClass().getResourceAsStream(dataDir+"dataDescriptions.txt");
		if (descStream != null) {
			tc.addPage("Data Sets");
			try {
				int pipe;
				byte[] buffer = descStream.readAllBytes();	// all of it, also from a jar
				descStream.close();
				strDataDescriptions = new String(buffer);
				// each line is "description|file name", terminated by '\r'
				while ((I = strDataDescriptions.indexOf('\r',i)) != -1) {
					// The '|' is searched from the start of the current line. For example,
					// "Scores|scores.txt\r" gives the description Scores and the file scores.txt.
					// Text after the last '\r' is not read.
					pipe = strDataDescriptions.indexOf('|',i);
					dataDescription[nds] = strDataDescriptions.substring(i,pipe);
					dataFile[nds++] = strDataDescriptions.substring(pipe+1,I);
					i = I+1;
				}
			} catch (IOException e) {System.err.println("Unable to read data descriptions.");}
    	    ds = new DataSetPanel(this);
	       	cp.add("Data Sets",ds);
	    }
    	tc.addPage("Data");
    	tc.addPage("Histogram");
    	tc.addPage("Stemplot");
    	dp = new DataPanel(this);
    	hp = new HistPanel(this);
    	sp = new StemPanel(this);
    	cp.add("Data",dp);
    	cp.add("Histogram",hp);
    	cp.add("Stemplot",sp);
    	add("Center",cp);
    	add("North",tc);

		// With data sets, the chooser page opens first. Otherwise the Data card is shown, and the
		// tab selection is moved to it so the tab and the page agree.
		if (nds>0) card.show(cp,"Data Sets");
		else { card.show(cp,"Data"); tc.selected = tc.pages.indexOf("Data"); }
	}

    public void paint(Graphics g){
    	if (cp != null) cp.repaint();	// the host may paint before init() has built it
    }

    public void update(Graphics g) {
    	paint(g);
    }

    public String getDatafromResource(){
		String strData = "";
		if (cds >= 0) {
			is = this.getClass().getResourceAsStream(dataDir+dataFile[cds]);
			if (is != null) {
				try {
					byte[] buffer = is.readAllBytes();
					is.close();
					strData = new String(buffer);
				} catch (IOException e) {System.err.println("Unable to read data.");}
			}
		}
    	return strData;
    }

	// the data, one value a line under a header line, sorted
	public void updateData(){
		// On the first call, data is null, so the comparison fails and the text is parsed.
		if (dp.getData().equals(data)) return;
		data = dp.getData();
		StringTokenizer st = new StringTokenizer(data,"\n\r");
		// Sized to the number of lines, which bounds the number of values because the header line
		// is never stored.
		double[] v = new double[st.countTokens()];
		n = 0;
		if (st.hasMoreTokens()) st.nextToken();	// the header line
		while (st.hasMoreTokens()) {
			try {
				// Only the first field of each line is evaluated, with tabs, spaces or commas as
				// separators. A field that eval flags as an error, or that throws, is skipped, so
				// n counts only good values. Empty lines produce no token at all.
				num.eval(new StringTokenizer(st.nextToken(),"\t ,").nextToken());
				if (!num.error) v[n++] = num.doubleResult;
			} catch (Exception e) {}
		}
		dd = Arrays.copyOf(v,n);
		Arrays.sort(dd);
		distinctValues = 0;
		// Counts distinct values by comparing neighbours in the sorted array; for example, -2,
		// 1.5, 3, 3 gives 3.
		for (int J=0; J<n; J++)
			if (J == 0 || dd[J] != dd[J-1]) distinctValues++;
		// With no values, min and max keep their previous values.
		if (n > 0) {
			min = dd[0];
			max = dd[n-1];
		}
		hp.reset();
	}

	public String getAppletInfo() {
		return AppletInfo;
	}
}
