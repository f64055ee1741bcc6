/*
 * Shows the selected data set in a spreadsheet component centred inside a framed, double-buffered
 * panel. loadData reads the set's text from target, fills the sheet and sets its title, footer and
 * scroll range. DataSetPanel calls loadData again whenever another set is chosen, and getData
 * returns the sheet's current text.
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

class DataPanel extends Panel implements ActionListener, ClipboardOwner{ 	 
	private Image buff_image = null;
	private Graphics bg;
	SpreadSheet ssdata;
	Canvas dl;
	HS_DataValidator validator;
	// data panel controls
	private Clipboard clipboard;
	twoVarCalc target;
	private String savedInput;
	public void lostOwnership(Clipboard aClipboard, Transferable aContents){}
	public String getData(){return ssdata.data;}
	// constructor	--------------------------------
	public DataPanel(twoVarCalc target){  
	this.target=target;
	setLayout(new FlowLayout());
	this.setBackground(twoVarCalc.PltColor);
		ssdata=new SpreadSheet("",10,2,90,20,480,-1);
			ssdata.border=false;
			ssdata.bgColor=twoVarCalc.BckColor;
			ssdata.scroller_control(1,1);
			loadData();
		add(ssdata);
	}
	public void loadData(){
		String tmp=target.getDatafromResource();
		ssdata.colLabels="A,B";
		if(tmp.length()>0){
			StringTokenizer st=new StringTokenizer(tmp,"\n\r");
			// The scroll limit is the line count minus the visible rows, e.g. 25 lines in 10 rows
			// gives 15; blank lines are not counted because the tokenizer skips empty tokens.
			ssdata.scroller_upper=st.countTokens()-ssdata.rows; 
			// The first line must hold at least two tab- or comma-separated fields, which become
			// the column names in the footer; with fewer, nextToken throws.
			StringTokenizer st1= new StringTokenizer(st.nextToken(),"\t,");
			ssdata.footer="column A = "+st1.nextToken()+", column B = "+st1.nextToken();
			ssdata.title=target.dataDescription[target.cds];
			ssdata.dataoffset=1;
			ssdata.loadCells(tmp,0);
		}
		else{
			ssdata.dataoffset=1;
			// With no text, a single tab and newline gives the sheet one line of empty cells.
			ssdata.loadCells("\t\n",0);
			ssdata.title="";ssdata.footer="";
			ssdata.scroller_control(1,100);	
		}
	}
	// to avoid flicker doubble buffering is used ----------------------
	public void update(Graphics g){paint(g);}
public void paint(Graphics g){
	// The buffer is sized only once, at the first paint, from the panel size at that moment.
	if(buff_image==null)
		buff_image= createImage(this.getSize().width,this.getSize().height);
		// The sheet is recentred on every paint, e.g. a 600-wide panel and a 480-wide sheet put it
		// at x = 60.
		int w1=ssdata.getSize().width;int w2= this.getSize().width;
		int h1=ssdata.getSize().height;int h2= this.getSize().height;
		ssdata.setLocation((w2-w1)/2,(h2-h1)/2);

	bg = buff_image.getGraphics();
	bg.setColor(twoVarCalc.PltColor);
	bg.fillRect(0,0,this.getSize().width,this.getSize().height);
	bg.setColor(twoVarCalc.BckColor);
	// The inner fill starts 10 px in, and the two black rectangles one pixel apart form a
	// two-pixel frame.
	bg.fillRect(10,10,this.getSize().width-19,this.getSize().height-20);
	bg.setColor(Color.black);
	bg.drawRect(10,10,this.getSize().width-19,this.getSize().height-20);
	bg.drawRect(9,9,this.getSize().width-17,this.getSize().height-18);
	target.tc.drawPageBorder(bg,this.getSize().width,this.getSize().height);
	g.drawImage(buff_image,0,0,this);
	bg.dispose();
 }
// ACTION EVENTS 
public void actionPerformed(ActionEvent e){}
}
