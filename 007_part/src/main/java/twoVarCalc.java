/*
 * An applet that shows two-variable statistics for data typed or loaded into a data panel. init
 * reads a bundled list of data sets, then builds a tab strip over a card layout of panels, each
 * given this applet so it can reach the public fields. updateData parses the data panel's text
 * into X and Y, optionally swaps the columns, and fills the shared sums, means, variances,
 * regression line, correlation, ranges and standard deviations. getDatafromResource returns the
 * text of the set chosen by cds.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

public class twoVarCalc extends Applet {
    /**
     * Capacity of dataDescription and dataFile, so the description file can list up to this many
     * sets.
     */
    protected static final int MAXDATASETS = 15;

    ScatPanel sp;
    DataPanel dp;
    DataSetPanel ds;
    LinRegPanel lp;
    ResidualPanel rp;
    PTabCanvas tc;
    Panel cp;
    CardLayout card;
    private eval num = new eval();

    protected static final String dataDir = "data sets (IPS5e)/";
    protected static final String AppletInfo = "Two-variable statistical calculator v2.1, Copyright (c) 2004 by Northwind Labs. All rights reserved.";
    protected static final Color Colorbrown = new Color(193,148,115);
    protected static final Color Colorgreen = new Color(60,140,60);
    protected static final Color light = new Color(230,230,230);
    protected static final Color dark = new Color(50,50,50);
    protected static final Color BckColor = new Color(255,255,255);
    protected static final Color PltColor = new Color(255,255,255);
    //Applet Variables
    public int n,nds;
    /**
     * Index of the chosen data set; -1 means none, and getDatafromResource then returns an empty
     * string.
     */
    public int cds=-1;
    public double[] X,Y;
    /**
     * sigsqx and sigsqy divide by n, while sdx and sdy divide by n-1.
     */
    public double sumx=0,sumy=0,sumxy=0,sumx2=0,sumy2=0,sumr=0,meanx,meany,sdx,sdy,sigsqx,sigsqy,m,b,r,xmin,xmax,ymin,ymax;
    public String[] dataDescription=new String[MAXDATASETS];
    public String[] dataFile=new String[MAXDATASETS];
    public String Xlabel="", Ylabel="";
    /**
     * When true, updateData exchanges the parsed columns and their labels.
     */
    public boolean swapXY = false;
    public InputStream is;
    
	public void init(){
		setLayout(new BorderLayout());
		setBackground(PltColor);
		String strDataDescriptions = null;
		int I,i=0;
    	cp = new Panel();
    	card = new CardLayout();
    	cp.setLayout(card);
    	cp.setBackground(PltColor);
    	// Tab names given to addPage must match the names used in cp.add, because card.show looks
    	// panels up by those names.
    	tc = new PTabCanvas(card,cp,light,Color.white,Color.black,PltColor);
		InputStream descStream = this.getClass().getResourceAsStream(dataDir+"dataDescriptions.txt");
		if (descStream != null) {	
			tc.addPage("Data Sets");
			try {
				int pipe;
				byte[] buffer = descStream.readAllBytes();	// all of it, also from a jar
				descStream.close();
				strDataDescriptions = new String(buffer);
				nds = 0;
				i=0;
				// each line is "description|file name", terminated by '\r'
				while (i<strDataDescriptions.length()) {
					// Text after the last '\r' is ignored, since indexOf returns -1 and the loop
					// stops; "Heights|h.txt\r" gives description "Heights" and file "h.txt".
					I = strDataDescriptions.indexOf('\r',i);
					if (I != -1) {
						dataDescription[nds] = new String(strDataDescriptions.substring(i,I));
						pipe = dataDescription[nds].indexOf('|');
						dataFile[nds] = dataDescription[nds].substring(pipe+1);
						dataDescription[nds] = dataDescription[nds].substring(0,pipe);
					}
					else break;
					i = I+1;
					nds++;
				}
				} catch (IOException e) {System.err.println("Unable to read data descriptions.");}
    	    ds = new DataSetPanel(this);
	       	cp.add("Data Sets",ds);
	    }
    	tc.addPage("Data");
    	tc.addPage("Correlation & Regression");
    	tc.addPage("Scatterplot");
    	tc.addPage("Residuals plot");
    	dp = new DataPanel(this);
    	sp = new ScatPanel(this);
    	lp = new LinRegPanel(this);
    	rp = new ResidualPanel(this);
    	cp.add("Data",dp);
    	cp.add("Scatterplot",sp);
    	cp.add("Correlation & Regression",lp);
    	cp.add("Residuals plot",rp);
    	add("Center",cp);
    	add("North",tc);

		// The tab index is set by hand because card.show alone does not move the tab strip's
		// selection.
		if (nds>0) card.show(cp,"Data Sets");
		else { card.show(cp,"Data"); tc.selected = tc.pages.indexOf("Data"); }
	}
		
    public void paint(Graphics g){
    	if (cp != null) cp.repaint();	// the host may paint before init() has built it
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
    /**
     * Delegating straight to paint skips the default clear of the background.
     */
    public void update(Graphics g) {
    	paint(g);
    }

	public void updateData(){
		String tok1,tok2;
		StringTokenizer x;
		// Splitting on both '\n' and '\r' keeps CRLF line ends from producing empty tokens.
		StringTokenizer st = new StringTokenizer(dp.getData(),"\n\r");
		n=st.countTokens();
		int i=0;
		// A header line and at least two data lines are needed; otherwise n becomes 0 and the old
		// arrays are kept.
		if (n>2){
			X = new double[n];
			Y = new double[n];
			try {
				tok1 = st.nextToken();
				while (tok1.charAt(0)==' ') tok1 = tok1.substring(1,tok1.length());
				// The header splits only on tab or comma, so labels may contain spaces, while data
				// lines also split on spaces.
				x = new StringTokenizer(tok1,"\t,");
				Xlabel = x.nextToken();
				Ylabel = x.nextToken();
			} catch (Exception e) {}
			while(st.hasMoreTokens()){
				try{
					tok1 = st.nextToken();
					while (tok1.charAt(0)==' ') tok1 = tok1.substring(1,tok1.length());
					x = new StringTokenizer(tok1,"\t ,");
					tok1 = x.nextToken();
					tok2 = x.nextToken();
					// A line with one field makes nextToken throw, and the catch skips it; a
					// failed eval also skips the line without advancing i.
					if ((tok1 != null) && (tok2 != null)) {
						num.eval(tok1);
						if (!num.error){
							X[i] = num.doubleResult;
							num.eval(tok2);
							if (!num.error){
								Y[i] = num.doubleResult;
								i++;
							}
						}
					}
				} catch(Exception e){}
			}
		}
		// n now counts only the pairs that parsed.
		n=i;

		if (swapXY) {
			for (int j=0; j<n; j++) {
				double tX = X[j];
				X[j] = Y[j];
				Y[j] = tX;
			}
			String tXlabel = Xlabel;
			Xlabel = Ylabel;
			Ylabel = tXlabel;
		}
		
		if (n>0){
			DoSums();
			meanx = sumx/n;
			meany = sumy/n;
			sigsqx = sumx2/n-meanx*meanx;
			sigsqy = sumy2/n-meany*meany;
			// Slope is covariance over variance of x: for (1,2),(2,4),(3,6), (28/3-8)/(2/3) gives
			// m=2, b=0 and r=2*sqrt(2/3)/sqrt(8/3)=1.
			m = (sumxy/n-meanx*meany)/sigsqx;
			b = meany-m*meanx;
			r = m*(Math.sqrt(sigsqx)/Math.sqrt(sigsqy));
			xmin = X[0]; xmax = X[0]; ymin = Y[0]; ymax = Y[0];
			// The first point seeds the ranges and squared deviations, so the loop starts at index
			// 1.
			double xd,Sxd2 = xd = X[0]-meanx,yd,Syd2 = yd = Y[0]-meany;
			Sxd2 = (Sxd2*=Sxd2); Syd2 = (Syd2*=Syd2);
			for (int J=1; J<n; J++){
				if (X[J] < xmin) xmin = X[J];
				if (Y[J] < ymin) ymin = Y[J];
				if (X[J] > xmax) xmax = X[J];
				if (Y[J] > ymax) ymax = Y[J];
				Sxd2 += (xd=X[J]-meanx)*xd;
				Syd2 += (yd=Y[J]-meany)*yd;
			}
			sdx = Math.sqrt(Sxd2/(n-1));
			sdy = Math.sqrt(Syd2/(n-1));
		}
	}
	
	/**
	 * Recomputes all five sums from zero over the first n pairs.
	 */
	public void DoSums(){
		sumx=0;sumy=0;sumx2=0;sumy2=0;sumxy=0;
		for (int J=0; J<n; J++){
			sumx += X[J];
			sumy += Y[J];
			sumx2 += X[J]*X[J];
			sumy2 += Y[J]*Y[J];
			sumxy += X[J]*Y[J];
		}	
	}

	public String getAppletInfo() {
		return AppletInfo;
	}
}
