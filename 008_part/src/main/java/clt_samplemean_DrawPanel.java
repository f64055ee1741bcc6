/*
 * Draws, with double buffering, two density curves over x from 0 to 3 for a sample size nv read
 * from the parent applet: a gamma density with shape and rate nv (blue), and a normal density with
 * mean 1 and standard deviation 1/sqrt(nv) (red). Each curve is drawn through the plot object,
 * which is built on the first paint, followed by a vertical marker at x = 1, the axes and the axis
 * numbers.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * @version 2.0
 */

//-----------------------------------------------------//
//      class DrawPanel                               //
//-----------------------------------------------------//

//----
// draw panel for axis and models
//----
class clt_samplemean_DrawPanel extends Panel {

	clt_samplemean target; // parent applet
	plot p;
	
	private Font f;
	
	/**
	 * Created once, at the panel's size on the first paint, and reused by every later paint.
	 */
	private Image buff_image = null; // buffer image
	private Graphics bg;          // buffer graphics
	private FontMetrics fm;

	public clt_samplemean_DrawPanel(clt_samplemean t) {
		target = t;
	    
		setBackground(Color.white);
	}
	
	//================================================//
	//                                                //
	// paint routines                                 //
	//                                                //
	//================================================//

	//------
	// update method
	//------
	public void update(Graphics g) {
		// Calls paint directly instead of AWT's default clear-then-paint, avoiding flicker; paint
		// clears the buffer itself.
		paint(g);
	}
	
	//------
	// paint method
	//------
	public void paint(Graphics g) {
	    String tmp = "";
	    
	    //------
	    // initialize when needed
	    //------
	    if (buff_image == null) {
	        //-----
	        // create buffer_image
	        //-----
	        buff_image = createImage(getSize().width, getSize().height);
	        
	        //-----
	        // create font
	        //-----
	        f = new Font("SansSerif", Font.PLAIN, 12);
	        
	        //-----
	        // create plot object
	        //-----
	        p = new plot(5, 15, getSize().width-10, getSize().height-15);
	        p.bckColor = Color.white;
	        p.pltColor = Color.white;
	        p.pType = 1;
	        p.ytic = 6;
			p.xtic = 2;
			p.yLabel = "";
			p.xLabel = "";
			p.AXISNUMSIGFIG = 2;
			p.FONLY = true;
			p.dSymbol = -1;
			p.FILLPLOT = false;
			
			p.xminLabel = " ";
			p.xmidLabel = " ";
			p.xmaxLabel = " ";
	    }
	    
        // One sample per pixel column, from xLeft through xRight inclusive.
        int N = p.xRight-p.xLeft + 1;
	    
	    //-----
	    // construct offscreen graphics
	    //-----
	    bg = buff_image.getGraphics();
		bg.setFont(f);
		
		//-----
		// setup the font metrics
		//-----
		fm = bg.getFontMetrics(f);
		
		//------
		// clear the display area
		//------
		bg.setColor(Color.white);
		bg.fillRect(0, 0, getSize().width, getSize().height);
		
		double[] X = new double[N];
		double[] Y = new double[N];
		// Rounds the slider value to the nearest integer, e.g. 4.6 gives 5.
		int nv = (int) (target.dd.nv.value + 0.5);

		//---
		// x and y range for plots
		//---
		p.ymin = 0.0;
		// Starts at zero and is raised to the taller peak of the two curves, so the y range fits
		// both.
		p.ymax = 0.0;
		p.xmin = 0.0;
		p.xmax = 3.0;
		
		//---
		// normal plot 
		//---
        double mean = 1.0;
        // Spread of a mean of nv samples, e.g. nv = 4 gives 0.5.
        double sigma = 1.0/Math.sqrt(nv);
		double xinc = (p.xmax - p.xmin)/(N - 1);
		double c, e;
		// Normal density constant 1/(sigma*sqrt(2π)).
		c = 1.0/(sigma * Math.sqrt(6.2831853));
		for (int i = 0; i < N; i++) {
			X[i] = p.xmin + i * xinc;
			e = (X[i] - mean)/sigma;
			Y[i] = c * Math.exp(-0.5 * e * e);
			if (Y[i] > p.ymax)
				p.ymax = Y[i];
		}
		
		//---
		// gamma plot
		//---
		double nf = 1.0;
		// Leaves nf = (nv-1)!, e.g. nv = 4 gives 3*2*1 = 6, so c = 4^4/6 ≈ 42.7.
		for (int i = nv - 1; i > 0; i--)
		    nf *= i;
		c = Math.pow(nv, nv)/nf;
		for (int i = 0; i < N; i++) {
		    X[i] = p.xmin + i * xinc;
		    // Gamma density nv^nv x^(nv-1) e^(-nv x)/(nv-1)!, whose mean is 1.
		    Y[i] = c * Math.pow(X[i], nv-1) * Math.exp(-nv*X[i]);
		    if (Y[i] > p.ymax)
				p.ymax = Y[i];
		}
		
		// Adds 5% headroom above the taller peak before drawing.
		p.ymax = 1.05 * p. ymax;
		p.lineColor = Color.blue;
		p.pDrawPlot(bg, X, Y, N);
		
        //---
		// normal plot
        //---
		c = 1.0/(sigma * Math.sqrt(6.2831853));
		// Recomputed because the gamma pass overwrote X and Y; drawn second so red lies over blue.
		for (int i = 0; i < N; i++) {
			X[i] = p.xmin + i * xinc;
			e = (X[i] - mean)/sigma;
			Y[i] = c * Math.exp(-0.5 * e * e);
			if (Y[i] > p.ymax)
				p.ymax = Y[i];
		}
		
		p.lineColor = Color.red;
        p.pDrawPlot(bg, X, Y, N);
		
		//---
		// draw line at 1
		//---
        int xx[] = new int[2];
        int yy[] = new int[2];
		bg.setColor(Color.black);
        // Evaluates the plot's linear x mapping at x = 1 to get the marker's pixel column.
        xx[0] = (int) (p.mx + p.bx);
        yy[0] = (int) (p.my * p.ymin + p.by);
        yy[1] = (int) (p.my * p.ymax + p.by);
        bg.drawLine(xx[0], yy[0], xx[0], yy[1]);
        
        //---
        // label line at 1
        //---
		tmp = "1";
        // Places the label below the bottom axis, past the tick length plus one text height plus 2
        // pixels.
        int bottom = p.yBottom + 2 + p.ticsiz + fm.getHeight();
        int w = fm.stringWidth(tmp);
        bg.setClip(p.left, p.top, p.width, p.height);
        bg.drawString(tmp, xx[0] - w/2,bottom);
		
        //---
		// draw axis
		//---
        p.pDrawAxis(bg);
		
		//---
		// add axis numbers
		//---
        p.pDrawAxisNumbers(bg, fm);
		
		//----
		// draw to display
		//----
		g.drawImage(buff_image, 0, 0, this);
		// Released each time because a fresh Graphics is taken from the buffer on every paint.
		bg.dispose();
	}
	
}
