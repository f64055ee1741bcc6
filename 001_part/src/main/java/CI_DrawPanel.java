import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * Draws a normal curve and up to 50 sample intervals of half-width CI around it, counting
 * intervals that miss the mean.
 */
class CI_DrawPanel extends Panel
{
	// graphics constants

	protected static final int END = -9999;
	protected static final int MANY = -1;
	protected static final int LEFT = 55;
	protected static final int RIGHT = 55;

	// objects
	ConfidenceInterval target;

	// display variables
	protected int bottom;

	// drawing variables
	// fx = mx + b
	protected double m = 0, b = 0;

	// sampling
	protected int total = 0;
	protected int miss = 0;
	protected int sampled = MANY;

	// Confidence interval variables
	public double	CI = 1.96;	// z score for Confidence Interval

	// for standard normal variable
	public double		Mean = 0;
	public double		StdDev = 1;


	// for application
	protected double	s[] = new double[50];	// samples
	protected int		ns = 0;	// number of samples

	// a StdNormalVar object
	protected StdNormalVar	X;


	protected static final Color ColorBgd = new Color(232, 232, 232);
	protected static final Color Colorred = new Color(220, 0, 0);
	protected static final Color Colorgreen = new Color(10, 125, 0);
	protected static final Color lColor = new Color(146, 118, 175);

	// double buffer image
	private Image buff_image = null;
	private Graphics bg;

	// mathematical evaluator
	private eval num = new eval();

	// font
	private Font f = null;



	// constructor
	public CI_DrawPanel( ConfidenceInterval parent )
	{
		this.target = parent;
		this.setBackground(Color.white);

		X = new StdNormalVar();
		Reset();
	}

	// a confidence interval is set
	public void setCI(double d)
	{
		CI = d;
		miss = 0;
		total = 0;
		for(int i=0; i<50; i++) {
			// Slots fill from index 0 upward, so the first END ends the filled run.
			if (s[i] != END)
				total++;
			else
				break;
		}
		// MANY makes the next repaint recount misses for every stored sample under the new CI.
		sampled = MANY;
		this.repaint();
	}

	// internal functions
	public void Reset()
	{
		for(int i=0; i<50; i++) {
			s[i] = END;
		}
		ns = 0;

		total = 0;
		miss = 0;

		sampled = MANY;

		this.repaint();
	}

	// Sample once
	public void Sample()
	{
		// Ring buffer: after 50 samples the oldest row is overwritten, while total keeps growing.
		s[ns] = X.get();
		sampled  = ns;

		ns++;
		if (ns >= 50)
			ns = 0;

		total++;
		this.repaint();
	}

	// Sample fifty
	public void Sample50()
	{
		for(int i=0; i<50; i++) {
			s[i] = X.get();
		}
		sampled = MANY;
		ns = 0;

		total += 50;

		this.repaint();
	}

	// override update method
	public void update(Graphics g)
	{
		// Skips the default background clear, so the buffered frame is drawn without flicker.
		paint(g);
	}

	// Draw Frame
	public void paint(Graphics g)
	{
		// The buffer and the pixel mapping are sized once, at the first paint.
		if  (buff_image == null) {
			buff_image = createImage(this.getSize().width, this.getSize().height);

			// adjust drawing variables
			Mean = 0;
			StdDev = 1;

			// The usable width spans 7.8 standard deviations. Width 500 gives 390 pixels, m = 0.02
			// and b = -5.0, so pixel 55 maps to -3.9.
			m = 7.8*StdDev / ( this.getSize().width - LEFT - RIGHT );
			b = Mean - 7.8*StdDev/2 - LEFT*m;

			// bottom of curve
			bottom = ( this.getSize().height ) /3;

			if (f == null)
				f = new Font("SansSerif", Font.BOLD, 10);
		}

		bg = buff_image.getGraphics();
		bg.setFont(f);
		bg.setColor( Color.white );
		bg.fillRect( 0, 0, this.getSize().width, this.getSize().height );

		drawCurve(bg);
		drawAxis(bg);

		g.drawImage(buff_image, 0, 0, this);
		bg.dispose();

	}

	// draw axis, labels and samples
	public void drawAxis(Graphics g)
	{
		int s = bottom - 4;
		int e = bottom + 4;
		int x;
		g.setColor( Color.black );
		// axis
		g.drawLine( LEFT, bottom, this.getSize().width - RIGHT, bottom);
		// -3
		x = (int)((-3 - b)/m);
		g.drawLine( x, s, x, e );
		// -2
		x = (int)((-2 - b)/m);
		g.drawLine( x, s, x, e );
		// -1
		x = (int)((-1 - b)/m);
		g.drawLine( x, s, x, e );

		// m
		x = (this.getSize().width - LEFT + RIGHT)/2;
		g.drawLine( x, s, x, e );
		myString t = new myString();
		t.DrawString( g, "<symbol>m</symbol>", x - (t.StringWidth(g, "<symbol>m</symbol>"))/2, bottom + 15 );

		g.setColor( Colorgreen );
		// samples mean line
		g.drawLine( x, bottom+30, x, bottom + 40 + 4*49);
		// population mean line
		g.drawLine( x, bottom, x, 20);

		int xL, xR, pXi;	// left side, right side, and plotting coordinates
		for (int i=0; i<50; i++) {
			if ( this.s[i] != END ) {
				xL = (int)( (this.s[i] - CI - b)/m );
				xR = (int)( (this.s[i] + CI - b)/m );

				g.setColor(Color.black);
				// The interval misses when the mean pixel lies outside it.
				if ( xL > x || xR < x ) {
					g.setColor(Colorred);
					// After a single Sample only the new row adds a miss; earlier rows were
					// counted on an earlier repaint.
					if (sampled == MANY)
						miss++;
					else if (i == sampled) {
						miss++;
					}
				}
				g.drawLine( xL, bottom + 35 + 4*i,
						    xR, bottom + 35 + 4*i);

				pXi = (int)( (this.s[i] - b)/m );
				g.setColor(Color.red);
				g.drawOval(pXi-1, bottom+35+4*i-1, 2, 2);
			} else
				break;
		}
		sampled = END;	// misses are counted once, not at every repaint
		// update values in display
		target.dc.hitField.setText( String.valueOf(total-miss) );
		target.dc.totalField.setText( String.valueOf(total) );
		if (total == 0) {
			target.dc.percentField.setText( "0" );
		} else {
			// Rounds to the nearest percent: 47 of 50 gives 94.
			target.dc.percentField.setText( String.valueOf((int)(.5 + 100.0*(total-miss)/total)) );
		}

		g.setColor( Color.black );
		// 1
		x = (int)((1 - b)/m);
		g.drawLine( x, s, x, e );
		// 2
		x = (int)((2 - b)/m);
		g.drawLine( x, s, x, e );
		// 3
		x = (int)((3 - b)/m);
		g.drawLine( x, s, x, e );

	}

	// draw curve
	// fx = mx + b
	public void drawCurve(Graphics g)
	{
		int x = 0, y = 0;
		double z = 0;

		int lastX = -1, lastY = -1;

		for( x=LEFT; x<this.getSize().width - RIGHT; x++ ) {
			// standard normal distribution function
			z =(x*m + b - Mean)/StdDev;
			// Peaks at y = 20 when z = 0 and falls toward bottom in the tails.
			y = (int)Math.round(bottom + (20-bottom)*StdDev*Math.exp(-0.5*z*z)/StdDev);

			if (lastX == -1) {
				lastX = x;
				lastY = y;
			}
			g.setColor(lColor);
			g.drawLine( lastX, lastY, x, y);
			lastX = x;
			lastY = y;
		}

	}


}
