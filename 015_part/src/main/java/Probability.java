/*
 * Runs a coin-tossing simulation as an applet, with the animation panel on top, the plot in the
 * centre and the controls at the bottom, all sharing this object's fields. The controls set ns and
 * clear stopped. A background thread then steps a four-tick animation per coin and repaints both
 * panels each tick. On each coin's first tick it calls sample to draw heads or tails and extend
 * the cumulative counts. Reset stops the run and rereads the probability.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class Probability extends Applet implements Runnable 
{
	P_DrawPanel dp;  
	P_DrawControls dc;  
	P_DrawTop dt; 
	volatile Thread flipper;	// run() goes on while this is its thread
	
	public boolean stopped = true;
	public int sleeptime = 80;

	protected static final String AppletInfo = "Probability v2.0, Copyright (c) 2004 by Example Media Co. All rights reserved.";
	
     protected static final int HEADS = 0;
     protected static final int TAILS = 1;
     protected static final int MAXSAMPLE = 40;
     protected static final int MAXFLIP = 500;
    
    int nheads = 50;  // probability of heads, in percent
    public int ns;
	public int csample = HEADS;
	RandomInt  randomInt;
	int state;
	/**
	 * Records each coin of the current batch for drawing; it is set back to HEADS before every
	 * batch.
	 */
	int[] face = new int[MAXSAMPLE]; 
	int currentball; 
	
	protected static final Color ColorPlt = new Color(255, 255, 255); 
	protected static final Color Colorred  = new Color(220, 0, 0); 
	protected static final Color Colorltyellow  = new Color(255, 230, 130); 
	protected static final Color Colorgreen  = new Color(0, 160, 50); 	
	MediaTracker tracker = new MediaTracker(this);
    Image Heads; Image Tails; Image Flip;

    public void init() 
    {
     	setLayout(new BorderLayout()); 
		randomInt = new RandomInt(1, 100);
	 	dt = new P_DrawTop (this); add("North", dt  );
    	dp = new P_DrawPanel (this); add("Center", dp   );
    	dc = new P_DrawControls (this); add("South",dc );
    	Heads = getImage(getClass().getResource("Heads.gif"));
		tracker.addImage(Heads, 0);
    	Tails = getImage(getClass().getResource("Tails.gif"));
		tracker.addImage(Tails, 1);
    	Flip = getImage(getClass().getResource("Flip.gif"));
		tracker.addImage(Flip,2);
 		// Blocks until all three images have loaded, so the first paints can draw them; an
 		// interrupt just ends the wait.
 		if ( Flip != null && Tails != null && Heads != null) 
		try { tracker.waitForAll(); } catch (InterruptedException e) {}
  	}
    
    public void paint(Graphics g) 
    {
		dp.repaint();
  	}

   	public void update(Graphics g) {paint(g);}
    public String getAppletInfo() {return AppletInfo;}
    
    public void reset() 
    {
     	stopped = true;
     	dp.n = 0; 
	  	// Rounds the field to a whole percent: 0.333 gives 33.3+0.5 = 33.8, truncated to 33. The
	  	// Reset handler replaces unparsable text before calling this.
	  	nheads = (int)(.5 + 100.0*Double.valueOf(dc.headsField.getText()).doubleValue());
	  	for ( int i=0 ; i < MAXSAMPLE; ++i ) face[i] = HEADS; 
	  	state = 0; currentball = 0;
	  	dt.repaint();
	  	dp.repaint();
 	}

	public void sample() 
    {
   		if (dp.n < MAXFLIP) 
   		{
     		if (dp.n == 0) 
     		{
     			// A draw at or below nheads counts as heads; the first toss starts the count from
     			// 0, later ones add to theads[n-1], e.g. H, T, H gives 1, 1, 2.
     			if (randomInt.get() <= nheads) 
     			{dp.theads[0] = 1; csample = HEADS;}
     			else {dp.theads[0] = 0; csample = TAILS;}
    		}
    		else 
    		{
    			if (randomInt.get() <= nheads) 
    			{dp.theads[dp.n] = dp.theads[dp.n-1] + 1; csample = HEADS;}
    			else {dp.theads[dp.n] = dp.theads[dp.n-1]; csample =TAILS;}
     		}
   			dp.n += 1;
   		}
   }

	public void start() 
	{
       	// Only one toss thread runs at a time; stop clears flipper, so a later start makes a new
       	// one.
       	if (flipper == null)   
    	{
           	flipper = new Thread(this);
           	flipper.start();
		  	dt.repaint();
	  		dp.repaint();
    	}
  	}

 	public void stop() 
 	{
        // Clearing flipper ends the loop in run; the interrupt cuts short its sleep.
        if (flipper != null && flipper.isAlive()) 
       		flipper.interrupt(); 
		flipper = null;
   	}
	
   	public void run()
	{
 		while (flipper == Thread.currentThread()) 
  		{	
  			// While stopped, the loop only sleeps, checking every sleeptime ms for the controls to
  			// clear stopped.
  			if (!stopped) 
  			{
  			if (currentball < ns) 
  				{ 
  				// Each coin takes four ticks: it is tossed at state 0, states 1 to 3 animate it,
  				// and at 4 the next coin starts; at 80 ms a tick, a batch of 15 lasts about 4.8
  				// seconds.
  				if (state == 0) 
  					{ sample(); face[currentball] = csample; }
  				state = state+1;
  				if (state == 4) 
  					{
  	 				if (currentball >= ns)  
  	 					{currentball=ns-1; stopped = true; state = 4;}
  					else { state = 0; currentball = currentball+1;}
  	 				}
  				}
  			else stopped = true;
  			// Reaching 500 recorded tosses halts the run even mid-batch and leaves the final
  			// animation state showing.
  			if (dp.n >= MAXFLIP) {stopped = true; state=4;}
			dt.repaint();
	  		dp.repaint();
  			}
    		try {Thread.sleep(sleeptime); } 
       	 	catch (InterruptedException e) {}
 		}
 	}

}
