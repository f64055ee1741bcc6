/*
 * Plots regression residuals against X. Each paint refreshes the calculator's data and computes
 * every residual as observed Y minus m*X+b. It then fits the plot range to the residuals and draws
 * the points and a green y=0 reference line into an off-screen image, which is copied to the
 * screen. The plot object and font are built once, on the first paint, and reused.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class ResidualPanel extends Panel{
    twoVarCalc target;
    private eval e=new eval();
    plot p;
	int n;
    int hFont;
    private Image buff_image=null;
	private Graphics bg;
    private Font f=null;
	private FontMetrics fm;

    public ResidualPanel(twoVarCalc target){
        this.target=target;
    }

    public void update(Graphics g){
        paint(g);
    }

    public void paint(Graphics g){
        target.updateData();
        if(buff_image==null){
            buff_image=createImage(getSize().width,getSize().height);
            if(f==null){
                f=new Font("SansSerif",Font.BOLD,10);
            }
            fm=g.getFontMetrics(f);
            hFont=fm.getHeight();
            p=new plot(10,15,getSize().width-10,getSize().height-16);
            p.bckColor=Color.white;
            p.pltColor=target.BckColor;
            p.symColor=Color.black;
            p.pType=0;
            p.ytic=5;
            p.xtic=5;
            p.yLabel="<b>Residual</b>";
            p.xLabel="<b>X</b>";
        }
        bg=buff_image.getGraphics();
        bg.setFont(f);
        bg.setColor(target.PltColor);
        bg.fillRect(0,0,getSize().width,getSize().height);
        target.tc.drawPageBorder(bg,getSize().width,getSize().height);
        double[] x=new double[2];  //use these to draw the y=0 reference line
        double[] y=new double[2];
        if(target.n>0){
		    double res[] = new double[target.n];
            res[0] = (target.Y[0]-(target.m*target.X[0]+target.b));
            p.ymin=res[0]; p.ymax=res[0];
            for(int i=1;i<target.n;i++){
		        res[i] = (target.Y[i]-(target.m*target.X[i]+target.b));
                if(res[i]<p.ymin)p.ymin=res[i];
                if(res[i]>p.ymax)p.ymax=res[i];
            }
            // If all residuals are exactly zero, the Y range would be empty, so a fixed band from
            // -0.5 to 0.5 is used instead.
            if(p.ymin==0&&p.ymax==0){
                p.ymin=-0.5;
                p.ymax=0.5;
            }
			p.xmin=target.xmin;
			p.xmax=target.xmax;
			// Pads the X range by 1% at each end; for X from 0 to 100, d is 1 and the axis runs
			// from -1 to 101 before rounding.
			double d=(p.xmax-p.xmin)/100.0;
			p.xmin-=d;
			p.xmax+=d;
			// sfFlag is chosen from the sign of each bound before rounding. Y bounds are rounded
			// to 1 significant figure and X bounds to 2.
			e.sfFlag=1;
			if(p.ymax<0)e.sfFlag=2;
			p.ymax=Double.valueOf(e.round2sigfig(String.valueOf(p.ymax),1)).doubleValue();
			e.sfFlag=1;
			if(p.xmax<0)e.sfFlag=2;
			p.xmax=Double.valueOf(e.round2sigfig(String.valueOf(p.xmax),2)).doubleValue();
			e.sfFlag=2;
			if(p.ymin<0)e.sfFlag=1;
			p.ymin=Double.valueOf(e.round2sigfig(String.valueOf(p.ymin),1)).doubleValue();
			e.sfFlag=2;
			if(p.xmin<0)e.sfFlag=1;
			p.xmin=Double.valueOf(e.round2sigfig(String.valueOf(p.xmin),2)).doubleValue();
            // Makes the Y axis symmetric about zero using the larger magnitude; for example, ymin
            // -3 and ymax 2 become -3 and 3.
            if(Math.abs(p.ymax)<Math.abs(p.ymin)){
                p.ymax = -p.ymin;
                p.ymin = -p.ymax;
            }else{
                p.ymin=-p.ymax;
            }
            p.lineColor=Color.black;
            p.dSymbol=1;
            p.connectPts=false;
            p.pDrawAxis(bg);
            p.pDrawAxisLabels(bg,fm);
            p.pDrawPlot(bg,target.X,res,target.n);
            p.pDrawAxisNumbers(bg,fm);
            p.lineColor=target.Colorgreen;
            p.connectPts=true;
            p.dSymbol=-1;
            x[0]=p.xmin; x[1]=p.xmax;
            y[0]=0; y[1]=0;
            p.pDrawPlot(bg,x,y,2);
        }
        g.drawImage(buff_image, 0, 0, this);
        bg.dispose();
    }

}
