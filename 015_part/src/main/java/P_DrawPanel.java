/*
 * Draws the running proportion of heads into an offscreen image, then copies it to the screen in
 * one step. The parent's sample method fills theads with cumulative head counts and advances n.
 * Each paint turns those counts into a bar, two count lines and a plot of heads per toss against
 * toss number. It can also add a flat line at the true probability.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;

class P_DrawPanel extends Panel 
{
	protected static final int MAXFLIP = 500;
	/**
	 * theads[i] holds the heads seen in the first i+1 tosses, so theads[n-1] is the total so far.
	 */
	public int[] theads = new int[MAXFLIP];  
    public double[] X = new double[MAXFLIP];
    /**
     * Y[i] is recomputed on every paint as theads[i]/(i+1), the proportion after i+1 tosses.
     */
    public double[] Y = new double[MAXFLIP];

    public boolean showLine = false; 
	public int n = 0; // # of samples 
	Probability target;

	private Image buff_image = null; 
	private Graphics bg;
    private FontMetrics fm; 
    private Panel panel;
    private Font f;
    plot p;
    eval num = new eval();
   
   public P_DrawPanel(Probability parent) 
   {
       target = parent;
       setLayout(new FlowLayout(FlowLayout.LEFT, 60, 20)); 
       setBackground(Color.white);
   }

   /**
    * Skips AWT's default background clear before painting, which together with the offscreen image
    * avoids flicker.
    */
   public void update(Graphics g) {paint(g);}
 	
  public void paint(Graphics g) 
  { 

    // Buffer, font metrics and plot are built on the first paint because createImage needs a
    // displayed component with a size; they keep that size afterwards.
    if (buff_image == null) 
    {
    	buff_image = createImage(getSize().width, getSize().height);
    	f = new Font("SansSerif", Font.BOLD,  10);
    	fm = g.getFontMetrics(f);
        p = new plot(50,15,  getSize().width -50 , 250);
        p.xLeft = 220;
	    p.bckColor = Probability.ColorPlt;
        p.pltColor = Probability.ColorPlt;
  	    p.symColor = Color.black;
    	p.pType = 1;
    	p.ytic = 11;
        p.yLabel = "<b>                           Proportion<p><p>                               heads</b>";
        p.xLabel = "<b>Tosses</b>";
        p.connectPts = true;
        p.ymax = 1;
        p.ymin = 0;

        p.yminLabel = "0";
        p.ymidLabel = "0.5";
        p.ymaxLabel = "1.0";
        p.xminLabel = "1";
        p.xmin = 1;
        p.symColor = Color.red;
     }

      int h;
      int barHeight;
      h = fm.getHeight();
      bg = buff_image.getGraphics();
      bg.setFont(f);
      Rectangle r = getBounds();
      bg.setColor(Color.white);
      bg.fillRect(0, 0, r.width, r.height);
      bg.setColor(Color.black);
      // The frame is one pixel larger than the 30x200 bar drawn inside it, and the bar starts
      // fully red.
      bg.drawRect(59, 27, 31, 201);
      bg.setColor(Color.red);
      bg.fillRect(60, 28, 30, 200);

    if (n > 0)   
    { 
    	bg.setColor(Color.white);
    	// White covers the heads share from the top, leaving red for tails: 7 heads in 15 tosses
    	// gives 200*7/15+0.5 = 93.8, so 93 px of white and 107 of red.
    	barHeight = (int) ( 200*(float)theads[n-1]/(float)n + .5);
    	bg.fillRect(60,28, 30, barHeight);
		bg.setColor(Color.black);
		num.fmt = 'f'; num.precision = 2;
		String msg = "# Heads = " + theads[n-1] + "/" + n + " = " 
		+  num.format((double)theads[n-1]/n);
		bg.drawString(msg, 10, 30 - h);
		msg = "# Tails = " + (n - theads[n-1]) + "/" + n + " = " 
		+  num.format((double)(n - theads[n-1])/n);
		bg.drawString(msg , 10, 230 + 3*h/2);
      }
    else {
    	bg.setColor(Color.white);
    	bg.fillRect(60,28, 30, 200);
		bg.setColor(Color.black);
		String msg = "# Heads = 0/0 = 0";
		bg.drawString(msg, 10, 30 - h);
		msg = "# Tails = 0/0 = 0";
		bg.drawString(msg , 10, 230 + 3*h/2);
     	// An empty run sets the axis to 10 tosses; runs of 1 to 10 tosses keep that scale because
     	// no threshold below applies to them.
     	p.xmax = 10;
        p.xmaxLabel="10";
        p.xtic = 10;
 		}
    for ( int i=0 ; i < n; ++i ) 
       Y[i] = (double)theads[i]/(i+1);

		// Each threshold overrides the one before, so the last one passed wins: n = 120 passes 10,
		// 40 and 100 and gets xmax 170 with xtic 14.
		if (n > 10) 	{
       		p.xmax = 40;
        	p.xtic = 14;
 		}
 		if (n > 40) 	{
       		p.xmax = 100;
        	p.xtic = 12;
 		}
 		if (n > 100) 	{
       		p.xmax = 170;
        	p.xtic = 14;
 		}
 		if (n > 170) 	{
       		p.xmax = 260;
        	p.xtic = 8;
 		}
 		if (n > 260) 	{
       		p.xmax = 300;
        	p.xtic = 14;
 		}
 		if (n > 300) 	{
       		p.xmax = 370;
        	p.xtic = 10;
 		}
 		if (n > 370) 	{
       		p.xmax = 460;
        	p.xtic = 10;
 		}
 	 	if (n > 460) 	{
       		p.xmax = 500;
        	p.xtic = 10;
 		}
        p.xmaxLabel = String.valueOf((int)p.xmax);
        p.pDrawAxis(bg);
        p.pDrawAxisLabels(bg, fm);
        p.pDrawAxisNumbers(bg, fm);
	
		// dSymbol is -1 for the reference line and for runs over 40 tosses, and 1 for smaller
		// runs.
		p.dSymbol = -1;
		if (showLine) 
		{
			p.lineColor = Probability.Colorgreen ;
			// Both ends use nheads/100, e.g. 0.5 for nheads 50, so the line stays flat from 0 to
			// xmax.
			p.pDrawPlot(bg, 0, (double)(target.nheads)/100.0, (int) p.xmax, 
						   (double)(target.nheads)/100.0 );
		} 			
		p.lineColor = Color.red;
		if (n <= 40) p.dSymbol = 1;
  	 	p.pDrawPlot(bg, 1, Y, n);
      	g.drawImage(buff_image, 0, 0, this); 
     	// The offscreen graphics are disposed after each frame; the next paint takes a fresh one
     	// from the same image.
     	bg.dispose(); 
   }
}
