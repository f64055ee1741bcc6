/*
 * Draws the residuals of the linear fit held by twoVarCalc, each Y[i] minus (m*X[i] + b), against
 * X. It renders into an offscreen image, then copies that image to the screen in one step. paint
 * first asks target to refresh its data. It builds the buffer and the plot setup once, on the
 * first paint, sized to the panel at that moment. It then redraws the background, border, axes,
 * the residual points and a horizontal zero line on every call.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class ResidualPanel extends Panel {	
	twoVarCalc target;  private eval e=new eval(); 
	plot p; 
	int n;  int hFont;
	
	private Image buff_image = null; private Graphics bg;
	private Font f=null; private FontMetrics fm;  
	public ResidualPanel(twoVarCalc target){ this.target=target;}
	/**
	 * Overridden to call paint directly, skipping AWT's default clear, because paint fills the
	 * whole buffer itself.
	 */
	public void update(Graphics g){ paint(g);}		
	public void paint(Graphics g) {
	double[] x=new double[2];  double[]y; 
	target.updateData();
		// Created only once, so the buffer and plot keep the panel size from the first paint.
		if(buff_image==null){
			buff_image= createImage(this.getSize().width,this.getSize().height);
			if(f==null)f=new Font("Geneva",Font.BOLD,10);
			fm=g.getFontMetrics(f);
			hFont=fm.getHeight();
			p=new plot(10,15,this.getSize().width-10,this.getSize().height-16);	
			p.bckColor= Color.white;
			p.pltColor=twoVarCalc.BckColor;
			p.symColor=Color.black;	
			p.pType=0; p.ytic=5;p.xtic=5;	 
			p.yLabel="<b>Residual</b>"; p. xLabel="<b>X</b>";
		}
		bg = buff_image.getGraphics();bg.setFont(f);
		bg.setColor(twoVarCalc.PltColor);
		bg.fillRect(0,0,this.getSize().width,this.getSize().height);
		target.tc.drawPageBorder(bg,this.getSize().width,this.getSize().height);
	
		if(target.n>0){ // show data points
			y=new double[target.n];
			// Seeds ymin and ymax with the first residual, so this block depends on n being at
			// least 1.
			y[0]=target.Y[0]-( target.m*target.X[0] + target.b);
			p.ymin=y[0]; p.ymax=y[0];
			for(int i=1;i<target.n;i++){
				y[i]=target.Y[i]-( target.m*target.X[i] + target.b);
				if(y[i]<p.ymin) p.ymin=y[i];
				if(y[i]>p.ymax) p.ymax=y[i];
			}
			// When every residual is zero, the range would have no height, so it is widened to
			// -0.5..0.5.
			if(p.ymin==0&&p.ymax==0){p.ymin=-0.5;p.ymax=0.5;}
			p.xmin=target.xmin;p.xmax=target.xmax;
			// round
			double ds=(p.xmax-p.xmin)/100;
			p.xmin=p.xmin-ds;p.xmax=p.xmax+ds;
			e.sfFlag=1;if(p.ymax<0)e.sfFlag=2;
			p.ymax=Double.valueOf(e.round2sigfig(""+p.ymax, 1));			
			e.sfFlag=1;if(p.xmax<0)e.sfFlag=2;
			p.xmax=Double.valueOf(e.round2sigfig(""+p.xmax, 2));
			e.sfFlag=2;if(p.ymin<0)e.sfFlag=1;
			p.ymin=Double.valueOf(e.round2sigfig(""+p.ymin, 1));
			e.sfFlag=2;if(p.xmin<0)e.sfFlag=1;
			p.xmin=Double.valueOf(e.round2sigfig(""+p.xmin, 2));
			// Makes the y range symmetric about zero so the zero line is centred. With ymax 0.3
			// and ymin -0.8, ymax becomes 0.8 and ymin stays -0.8. With ymax 0.8 and ymin -0.3,
			// ymin becomes -0.8.
			if(Math.abs(p.ymax)<Math.abs(p.ymin)) {p.ymax=-p.ymin; p.ymin=-p.ymax;}
			else  p.ymin=-p.ymax;
			p.lineColor=Color.black;
			p.dSymbol=1;p.connectPts=false;
			p.pDrawAxis(bg); p.pDrawAxisLabels(bg,fm);
			p.pDrawPlot(bg,target.X,y,target.n);
			p.pDrawAxisNumbers(bg,fm);			
			p.lineColor=twoVarCalc.Colorgreen;
			p.connectPts=true;p.dSymbol=-1;
			// zero line
			y=new double[2];
			// Spans the full padded x range at y = 0, drawn as a connected green line without
			// symbols.
			x[0]=p.xmin;x[1]=p.xmax;y[0]=0;y[1]=0;
			p.pDrawPlot(bg,x,y,2);
		}	
		g.drawImage(buff_image,0,0,this);bg.dispose();
	}
}
