/*
 * Draws a scatter plot of the calculator's X and Y data with a checkbox strip below it. The strip
 * sets showLSLine and showMXYLine and repaints this panel. Each paint refreshes the data, fits
 * both axes to the data with 1% padding and rounding, and plots the points. It then overlays the
 * red least-squares line with its equation, and the blue mean X and mean Y lines, when their flags
 * are set. Drawing happens in an off-screen image that is created, together with the plot
 * settings, on the first paint.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class ScatPanel extends Panel{
    twoVarCalc target;
	plot p;
    boolean showLSLine,showMXYLine;
    int hFont;
    private Image buff_image=null;
	private Graphics bg;
    private eval num=new eval();
    private Font f=null; 
	private FontMetrics fm;

	public ScatPanel(twoVarCalc target){
	    this.target=target;
	    setLayout(new BorderLayout());
        setBackground(target.PltColor);
        add("South",new ScatPanel_Controls(this));
	}

    public void update(Graphics g){
		paint(g);
	}

    public void paint(Graphics g){
        double[] tmpX = new double[2];  //use this to draw the regression function
        double[] tmpY = new double[2];

        target.updateData();

        // The font, metrics and plot settings are set up once; only the ranges and line style
        // change on later paints.
        if (buff_image==null){
      			buff_image = createImage(getSize().width,getSize().height);
				if(f==null){
					f=new Font("SansSerif",Font.BOLD,10);
				}
				fm=g.getFontMetrics(f);
        		hFont=fm.getHeight();
                p=new plot(10,15,getSize().width-10,getSize().height-50);
				p.bckColor=Color.white;
				p.pltColor=target.BckColor;
				p.symColor=Color.black;
				p.pType=1;
				p.ytic=5;
				p.xtic=5;
				p.yLabel="<b>Y</b>";
				p.xLabel="<b>X</b>";
		}

		bg=buff_image.getGraphics();
		bg.setFont(f);
		bg.setColor(target.PltColor);
		bg.fillRect(0,0,getSize().width,getSize().height);
		target.tc.drawPageBorder(bg,getSize().width,getSize().height);

		if(target.n>0){
		    p.xmin=target.xmin;
		    p.xmax=target.xmax;
		    double d=(p.xmax-p.xmin)/100.0;
		    p.xmin-=d;
		    p.xmax+=d;
            p.ymin=target.ymin;
            p.ymax=target.ymax;
            d=(p.ymax-p.ymin)/100.0;
            p.ymin-=d;
            p.ymax+=d;
            // Each bound is rounded to 2 significant figures, with sfFlag picked from its sign, so
            // the axes end on short numbers.
            num.sfFlag=1;
            if(p.ymax<0)num.sfFlag=2;
			p.ymax=Double.valueOf(num.round2sigfig(String.valueOf(p.ymax),2)).doubleValue();
			num.sfFlag=1;
			if(p.xmax<0)num.sfFlag=2;
			p.xmax=Double.valueOf(num.round2sigfig(String.valueOf(p.xmax),2)).doubleValue();
			num.sfFlag=2;
			if(p.ymin<0)num.sfFlag=1;
			p.ymin=Double.valueOf(num.round2sigfig(String.valueOf(p.ymin),2)).doubleValue();
			num.sfFlag=2;
			if(p.xmin<0)num.sfFlag=1;
			p.xmin=Double.valueOf(num.round2sigfig(String.valueOf(p.xmin),2)).doubleValue();
			p.lineColor=Color.black;
            p.connectPts=false;
            p.dSymbol=1;
		    p.pDrawAxis(bg);
		    p.pDrawAxisLabels(bg,fm);
		    p.pDrawPlot(bg,target.X,target.Y,target.n);
			p.pDrawAxisNumbers(bg,fm);
		}

        if(target.n>0&&showLSLine){ //draws the regression function,
                                    //if selected.
            tmpX[0]=p.xmin;
            tmpY[0]=target.m*p.xmin+target.b;
            tmpX[1]=p.xmax;
            tmpY[1]=target.m*p.xmax+target.b;
            p.lineColor=Color.red;
            p.dSymbol=-1;
            p.connectPts=true;
            p.pDrawPlot(bg,tmpX,tmpY,2);
            bg.setColor(Color.black);
            double rd=Double.valueOf(num.round2sigfig(String.valueOf(target.m),4)).doubleValue();
            String rs="Y = "+rd+" * X  + ";
            rd=Double.valueOf(num.round2sigfig(String.valueOf(target.b),4)).doubleValue();
            rs+=rd;
			int ws=fm.stringWidth(rs);
			// The clip keeps the equation text out of the left 10 pixels. The text is centred
			// between p.xLeft and p.xRight at y 16.
			bg.setClip(10,0,getSize().width-10,getSize().height);
            bg.drawString(rs,(p.xLeft+p.xRight-ws)/2,16);
        }

        if(target.n>0&&showMXYLine){ //draws the lines from mean X and mean Y,
                                     //if selected.
            p.connectPts=true;
            p.lineColor=Color.blue;
            p.dSymbol=-1;

            //  vertical line at mean X
            tmpX[0]=target.meanx;
            tmpX[1]=target.meanx;
            tmpY[0]=p.ymin;
            tmpY[1]=p.ymax;
            p.pDrawPlot(bg,tmpX,tmpY,2);

            //  horizontal line at mean Y
            tmpX[0]=p.xmin;
            tmpX[1]=p.xmax;
            tmpY[0]=target.meany;
            tmpY[1]=target.meany;
            p.pDrawPlot(bg,tmpX,tmpY,2);
        }

		g.drawImage(buff_image, 0, 0, this);
		bg.dispose();
    }
}
