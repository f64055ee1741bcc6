/*
 * Draws a random sample without replacement from the numbers 1 to N and animates the draws. init
 * stacks the top strip, the text panel and the controls. reset() fills pop and lists it, and
 * sample() removes one random entry per call, appending it to the sample text and relisting the
 * rest. A thread started by start() runs run(), which, while stopped is false, repaints the top
 * strip every sleeptime milliseconds and counts count down to zero; the top strip's paints are
 * what call sample(). stop() ends the loop by clearing spin.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class RandomSample extends Applet implements Runnable {


//----------
//-  Instance variables
//----------
   //-- Off-screen draw panel
   RS_DrawPanel dp;
   //-- Control panel
   RS_DrawControls dc;
   //-- Draw top (Lotto)
   RS_DrawTop dt;
   //-- Thread
   volatile Thread spin;	// run() goes on while this is its thread
   //-- Animation
   public boolean       stopped = true;
   /**
    * Ticks left before run() sets stopped; the controls set it to four per ball.
    */
   public int              count = 0;
   public int          sleeptime = 100;

   //-- Applet info
   protected static final String AppletInfo =
                 "Random Sample v2.0, Copyright (c) 2004 by Example Labs, Inc. All rights reserved.";

   //-- Population pool constants
   protected static final int MAXPOPSIZE  =  500;
   //-- Current population
   int[] pop = new int[MAXPOPSIZE+1];

   //-- Sample size constants
   protected static final int MAXSAMPLE =  40;
   //-- Sampled population
   int nsize;
   /**
    * Undrawn entries live in pop[1..nbottom]; pop[0] is never used.
    */
   int nbottom;
   /**
    * nsample counts down once per sample() call; ns is the number of balls the top strip shows.
    */
   public int nsample;
   public int ns;
   /**
    * The last value drawn, or 0 when sample() had nothing to draw from.
    */
   public int samplenumber=0;

   //-- Colors
   protected static final Color Colorbgd = new Color(255,255,255);

   //-- Images
   MediaTracker tracker = new MediaTracker(this);
   Image RedBall;
   Image Lotto;

//----------
//-  init()
//----------
  public void init() {

    setLayout(new BorderLayout());

    //-- init the top
    dt = new RS_DrawTop(this);
    add("North", dt);

    //-- init the panel
    dp = new RS_DrawPanel(this);
    add("Center", dp);

    //-- init the controls
    dc = new RS_DrawControls(this);
    add("South", dc);

    RedBall = getImage(getClass().getResource("RedBall.gif"));
    tracker.addImage(RedBall,0);
    Lotto = getImage(getClass().getResource("Lotto.gif"));
    tracker.addImage(Lotto,1);
    if (Lotto != null && RedBall != null) {
            // Blocks init until both images are loaded, so their widths and heights are known when
            // the top strip first paints.
            try { tracker.waitForAll(); }
            catch (InterruptedException e) { }
    }

  }


//----------
//-  paint(Graphics g)  -- draw everything
//----------
  public void paint(Graphics g)  {

     dp.repaint();

  }

//----------
//-  update(Graphics g)  -- don't flash
//----------
  public void update(Graphics g)  { paint(g);  }


//----------
//-  getAppletInfo()
//----------
   public String getAppletInfo() {
        return AppletInfo;
    }


//----------
//-  reset()  -- set population = 1...population size
//----------

   public void reset() {

     String outstr ="";
     dp.sample = 1;
     stopped = true;
     dt.repaint();
     dp.popText.setText("");
     dp.sampText.setText("");
     // The control field is parsed directly, so its text sets the population size.
     nsize = Integer.valueOf(dc.popField.getText()).intValue();
     int i;
     for (i=1; i <= nsize  ; i++)  pop[i] = i;
     nbottom = nsize;
     //-- tell the panel
     for (i=1; i <= nbottom  ; i++) outstr += pop[i] + System.getProperty("line.separator");
     dp.popText.setText(outstr);

    }


//----------
//-  sample()  -- get a random sample from population
//----------

    public void sample(){

     String outstr ="";
     samplenumber = 0;
     if (nsample > 0 && nbottom > 0 ) {
         RandomInt basket = new RandomInt(1,nbottom);
         int i,j,temp;
         // Random swaps, twice as many as the entries left, reshuffle the positions before one is
         // picked.
         for (i=0; i< 2*nbottom; i++){
             j= basket.get();
             int k= basket.get();
             temp = pop[j];
             pop[j] = pop[k];
             pop[k] = temp;
         }
         j= basket.get();
         samplenumber = pop[j];
         //-- tell the panel
         outstr += pop[j] + System.getProperty("line.separator");
         // Moving the last entry into the gap removes the pick in one step; e.g. with nbottom 5
         // and pop 3,1,5,2,4, picking position 2 gives 1 and leaves 3,4,5,2.
         pop[j]= pop[nbottom];
         nbottom-- ;
     }
     // Decremented even when nothing could be drawn.
     nsample--;

     //-- tell the panel
     String msamp = dp.sampText.getText() + outstr;
     dp.sampText.setText(msamp);

     outstr = "";
     for (int i = 1; i <= nbottom  ; i++) outstr += pop[i] + System.getProperty("line.separator");
     dp.popText.setText(outstr);

     }


//----------
//-  start()  -- start animation
//----------
  public void start() {     if (spin == null)  {
        spin = new Thread(this);
        spin.start();
        dt.repaint();
    }
   }
//----------
//-  stop()  -- stop everything
//----------
  public void stop(){

     // Clearing spin makes the run loop's test fail, and the interrupt cuts short a pending sleep.
     if (spin != null && spin.isAlive())   spin.interrupt();
     spin = null;

    }
//----------
//-  run()
//----------
  public void run() {
    // Loops only while this thread is still the one held in spin, so after stop() and then start()
    // the old thread exits.
    while (spin == Thread.currentThread()) {
       if (!stopped) {
           dt.repaint();
           count--;
           // Once the count reaches zero, the animation halts until Sample is clicked again.
           if (count <= 0) stopped= true;
       }
       try { Thread.sleep(sleeptime); }
       catch (InterruptedException e) { }
    }
  }
}
