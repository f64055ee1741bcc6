/*
 * Shows the histogram's currently selected dataset in a one-column spreadsheet inside a framed,
 * double-buffered panel. The constructor builds the SpreadSheet and fills it through loadData,
 * which reads the text held by the Histogram and takes the title from target.cds, so loadData must
 * run again whenever that index changes. paint recenters the spreadsheet, then draws background,
 * frames and the page border offscreen before copying the image to the screen.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

class DataPanel extends Panel implements ActionListener,ClipboardOwner {

	private Image
		buff_image = null;
	private Graphics
 		bg;

	SpreadSheet ssdata;
        Canvas dl;
	
	private Clipboard clipboard;
	Histogram target;
	private String savedInput;
	
	public DataPanel(Histogram t) 
	{
		super();
			target = t;

			setLayout(new FlowLayout());
			setBackground(target.BckColor);
			ssdata = new SpreadSheet("",10,1,90,20,510,-1);
			ssdata.border = false;
			ssdata.bgColor = target.BckColor;
			ssdata.scroller_control(1,1);
			loadData();
			add(ssdata);
	}
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}

    public String getData()
	{
		return ssdata.data;
	}
    public void loadData() {
			String u;
			u = target.getDatafromResource();
			ssdata.colLabels = "A";
			// Empty text still loads one blank row so the sheet has a cell to show, and clears
			// title and footer left from the previous dataset.
			if (u.length() > 0) {
				StringTokenizer st = new StringTokenizer(u,"\n\r");

				// Lines beyond the visible rows set the scroll limit, e.g. 25 lines with 10 rows
				// gives 15.
				ssdata.scroller_upper = st.countTokens() - ssdata.rows;
				// nextToken consumes the first line for the footer, but loadCells below still
				// receives the whole text.
				ssdata.footer = "column A = "+st.nextToken();
				ssdata.title = target.dataDescription[target.cds];
				ssdata.dataoffset = 1;
				ssdata.loadCells(u,0);
			}else {
				ssdata.dataoffset = 1;
				ssdata.loadCells("\t\n",0);
				ssdata.title = "";
				ssdata.footer = "";
				ssdata.scroller_control(1,100);
			}
	}

	/**
	 * Calls paint directly, skipping the default clear, since paint covers the whole area from the
	 * buffer.
	 */
	public void update (Graphics g)
	{
		paint(g);
		
	}

	public void paint(Graphics g)
	{

	    // The buffer is created once, at the panel size of the first paint.
	    if(buff_image == null){
			buff_image = createImage(getSize().width,getSize().height);
		}

			int x = 10,	y = 10;
			int w = ssdata.getSize().width;
			int nw = getSize().width;
			int h = ssdata.getSize().height;
			int nh = getSize().height;

			ssdata.setLocation((nw-w)/2,(nh-h)/2);
			
		bg = buff_image.getGraphics();

		bg.setColor(target.BckColor);
		bg.fillRect(0,0,getSize().width,getSize().height);

		bg.setColor(target.BckColor);
		bg.fillRect(x,y,getSize().width-19,getSize().height-20);
		bg.setColor(Color.black);
		bg.drawRect(x,y,getSize().width-19,getSize().height-20);

		bg.drawRect(x-1,y-1,getSize().width-17,getSize().height-18);

		target.tc.drawPageBorder(bg,getSize().width,getSize().height);

		g.drawImage(buff_image,0,0,this);
		bg.dispose();
	}

	public void actionPerformed(ActionEvent e) 
	{
	}

}
