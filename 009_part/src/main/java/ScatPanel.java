/*
 * Draws a scatter plot of twoVarCalc's X and Y data, with an optional least-squares line and
 * optional mean crosshair lines. The two boolean show flags choose these extras; in this code the
 * class only reads them. Painting goes into an offscreen image that is built once, then copied to
 * the screen. Each paint refreshes target's data and pads both axis ranges by 1%. It rounds the
 * limits and draws the points, then the extras, which reuse the plot limits just computed.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class ScatPanel extends Panel{
	twoVarCalc target;  plot p;
	boolean showLSLine; boolean showMXYLine; 
	int hFont;  
	
	private Image buff_image = null; private Graphics bg;
	private eval e=new eval();
	private Font f=null;private FontMetrics fm;  
	public ScatPanel(twoVarCalc target){
		this.target=target;
		this.setLayout(new BorderLayout());	
		this.setBackground(twoVarCalc.PltColor);
		// The controls panel sits at the bottom, which is why the plot area below stops 50 pixels
		// above the panel's lower edge.
		add("South",new ScatPanel_Controls(this));
	}
	public void update(Graphics g){ paint(g);}
public void paint(Graphics g){	 
	double[] ptsX=new double[2];  double[] ptsY=new double[2]; 
	target.updateData();
  	// Built only on the first paint, so later size changes do not resize the buffer or the plot.
  	if(buff_image==null){
		buff_image= createImage(this.getSize().width,this.getSize().height);
		if(f==null)f=new Font("Geneva",Font.BOLD,10);
		fm=g.getFontMetrics(f);
		hFont=fm.getHeight();
		p=new plot(10,15,this.getSize().width-10,this.getSize().height-50);
		p.bckColor= Color.white;
		p.pltColor=twoVarCalc.BckColor;
		p.symColor=Color.black;	
		p.pType=1;p.ytic=5;p.xtic=5;
		p.yLabel="<b>Y</b>";p. xLabel="<b>X</b>";
	}	
	bg = buff_image.getGraphics();bg.setFont(f);
	bg.setColor(twoVarCalc.PltColor);bg.fillRect(0,0,this.getSize().width,this.getSize().height);
	target.tc.drawPageBorder(bg,this.getSize().width,this.getSize().height);

	if(target.n>0){ // show data points
		p.xmin=target.xmin;p.xmax=target.xmax;
		double ds=(p.xmax-p.xmin)/100;
		p.xmin=p.xmin-ds;p.xmax=p.xmax+ds;
		p.ymin=target.ymin;p.ymax=target.ymax;
		// Same 1% padding as on x: ymin 2 and ymax 12 give ds 0.1 and limits 1.9..12.1.
		ds=(p.ymax-p.ymin)/100;
		p.ymin=p.ymin-ds;p.ymax=p.ymax+ds;
		// round limits to 2 significant figures
		e.sfFlag=1;if(p.ymax<0)e.sfFlag=2;
		p.ymax=Double.valueOf(e.round2sigfig(""+p.ymax, 2));			
		e.sfFlag=1;if(p.xmax<0)e.sfFlag=2;
		p.xmax=Double.valueOf(e.round2sigfig(""+p.xmax, 2));
		e.sfFlag=2;if(p.ymin<0)e.sfFlag=1;
		p.ymin=Double.valueOf(e.round2sigfig(""+p.ymin, 2));
		e.sfFlag=2;if(p.xmin<0)e.sfFlag=1;
		p.xmin=Double.valueOf(e.round2sigfig(""+p.xmin, 2));
		p.lineColor=Color.black;
		p.connectPts=false;p.dSymbol=1;
		p.pDrawAxis(bg); p.pDrawAxisLabels(bg,fm);
		p.pDrawPlot(bg,target.X,target.Y,target.n);
		p.pDrawAxisNumbers(bg,fm);
	}
	
	if((target.n>0)&&showLSLine){
		// Evaluates Y = m*X + b at the padded, rounded x limits, so the red line spans the whole
		// plot width.
		ptsX[0]=p.xmin;ptsY[0]=target.m*p.xmin + target.b;
		ptsX[1]=p.xmax;ptsY[1]=target.m*p.xmax + target.b;
		p.lineColor=Color.red; p.dSymbol=-1; p.connectPts=true;	
		p.pDrawPlot(bg,ptsX,ptsY,2);
		// rounding and labeling
		bg.setColor(Color.black);
		// Rounds the slope and intercept to 4 significant figures for the label: m 1.23456 and b
		// 0.5 give "Y = 1.235 * X  + 0.5".
		double t=Double.valueOf(e.round2sigfig(""+target.m, 4)); String dsLabel="Y = "+t+" * X  + ";
		t=Double.valueOf(e.round2sigfig(""+target.b, 4)); String s=dsLabel+t;
		int w=fm.stringWidth(s);	 
		// This clip stays on bg, so it also applies to the mean lines drawn afterwards in the same
		// paint.
		bg.setClip(10,0,this.getSize().width-10,this.getSize().height);
		// Centres the label between the plot's left and right edges, with its baseline 16 pixels
		// from the top.
		bg.drawString(s,(p.xLeft + p.xRight-w )/2,16);
	}
		if((target.n>0)&&showMXYLine){
			p.connectPts=true;p.lineColor=Color.blue;p.dSymbol=-1;
			// A vertical blue line at mean X spans ymin..ymax, then a horizontal one at mean Y
			// spans xmin..xmax, crossing at the point of means.
			ptsX[0]=target.meanx;ptsX[1]=target.meanx;
			ptsY[0]=p.ymin;ptsY[1]=p.ymax;
			p.pDrawPlot(bg,ptsX,ptsY,2);
			ptsX[0]=p.xmin;ptsX[1]=p.xmax;
			ptsY[0]=target.meany;ptsY[1]=target.meany;
			p.pDrawPlot(bg,ptsX,ptsY,2);
		}
	g.drawImage(buff_image,0,0,this);
	bg.dispose();
	}
}
