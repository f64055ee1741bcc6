import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

// The main class for basketball applet
public class basketball extends Applet implements Runnable {

    BB_Court dc;
    BB_Plot dp;
    protected static final String AppletInfo="Test of Significance v2.1, Copyright (c) 2004 by Example Works. All rights reserved.";
    protected static final int MAXPERCENT=400; //for the plot
    
    /**
     * Volatile so the running loop sees stop() set this to null and exits.
     */
    volatile Thread shoot; //thread for shooting several shots; run() goes on while this is its thread
    public boolean stopped=true;
    public int nshots=0;  // shots to make yet
    public int sshots=0;  // starting # of shots
    public int cframe=0; // current ball animation frame = 0-17
    public int hits=0;
    public int misses=0;
    public int p=50;      //real probability that player will score
    public int sleeptime=100; 
    public int H0=80;     // hypothesized probability that player will score
    public String imgFile;
    public Image[] img=new Image[2];     //basketball section animation
    public MediaTracker tracker;
    public RandomInt rv;
    public boolean  miss=false;
    /**
     * Cumulative hit percentage after each completed shot; only the first 400 are kept while n
     * keeps counting.
     */
    public double Y[]=new double[MAXPERCENT]; // 400 max so far % hits to plot
    public int n=0;                  // # of observations
    // color for the plot
    protected static final Color Colorgreen=new Color(0,160,50);
    protected static final Color ColorPlotBgd=new Color(0xFF,0xFF,0xFF);


 	public void init()
     {
        this.setLayout(new BorderLayout());
        String param;
         
        //load & start images
        tracker = new MediaTracker(this);
        
            
             // Test image
            img[0]=getImage(
                this.getClass().getResource("basketball.gif"));
            tracker.addImage(img[0],0);
            img[1]=getImage(
                this.getClass().getResource("basketball1.gif")); 
    	    tracker.addImage(img[1],1);


         
        // Null hypothesis
       param=getParameter("Null_Hypothesis");
       // Without the parameter the hypothesis stays at 80.
       if (param!=null) H0=Integer.valueOf(param);
       
      
        // init the RNG
       rv=new RandomInt(1,100);

       // init the draw panel(4 court @ western)
        dc=new BB_Court(this);  
        this.add("West",dc); 
        // init the results panel(4 plot at center)
        dp=new BB_Plot(this); 
        this.add("Center", dp);   
        // init the draw controls
        this.add("South",new BB_DrawControls(this));       
        // wait till image loaded 
        if(img[0]!=null && img[1]!=null)
          try{ tracker.waitForAll();}catch (InterruptedException e){ }
        
       
 	} // end init

    public void paint(Graphics g)
           {
           }

    public void update(Graphics gr)
      {
       paint(gr);
      }

    public String getAppletInfo() { return AppletInfo; }
 
    public  void reset()
      {
         n=0;
         stopped=true;
         nshots=0;
         sshots=0;
         cframe=0;
         // The court animation must show the same frame as cframe after a reset.
         dc.a.frame=cframe;
         hits=0;
         misses=0;
         sleeptime=100;
         dc.hits=0;
         dc.misses=0;
         dc.total=0;
         dc.phits=0; 
         dc.pmisses=0;
         dp.repaint();
         dc.repaint();   
      }    
    // called when at least 1 shot
    public void shoot(int nshots_)
      {
        // A request while shots are still pending is ignored; a new run starts only after nshots
        // reaches 0.
        if (nshots<=0)
          {
            stopped=false;
            nshots=nshots_;
            sshots=nshots_;
            cframe=0;
            // The first shot's outcome is drawn before any frame plays, so run() knows which path
            // to animate.
            next();
            this.repaint(); 
          }   
      }         

    // if new shooter then everything must be reset
    public void newShooter()
    {
          RandomInt lri=new RandomInt(1,3);
          dc.player=0;
          if(lri.get()==2) dc.player=1;
          // p becomes 80, the default hypothesis, or a value from RandomInt(30,70).
          if (lri.get()==1) p=80;
          else
              p=new RandomInt(30,70).get(); 
          reset(); //reset if new shooter            
    } // end newShooter

    // get next animation
    public void next()
     {
        // A draw above p is a miss, so a larger p means more hits.
        if( rv.get() > p) {miss=true;misses++;} 
        else {miss=false;hits++;}
     } // end next
 

    // finished with 1 complete shot
    public void done()
     {
        // display current % hits & misses
        dc.hits=hits;
        dc.misses=misses;
        dc.total=hits+misses;
        if(dc.total>0)
        {
          // Adding 0.5 before truncating rounds to the nearest percent: 2 hits of 3 gives 66.67,
          // shown as 67.
          dc.phits=(int)(0.5+100.*((double)hits/(hits+misses))); 
          dc.pmisses=(int)(0.5+100.*((double)misses/(hits+misses))); 
        } 
        else{ dc.phits=0;dc.pmisses=0;}
        // plot the cumulative %, i.e. since the beginning
        if(n<MAXPERCENT){ Y[n]=(double)dc.phits;}
        n++;
        dp.repaint();  
     } // end done

    public void start()
        {
              // Only one shooting thread at a time; start() after stop() creates a fresh one.
              if (shoot==null)
                {
                  shoot=new Thread(this);
                  shoot.start();
                  repaint();
                }
        }
 
    public void stop()
    {
        if (shoot!=null)
        {
          // Interrupt cuts a pending sleep short; clearing shoot is what ends the loop.
          if(shoot.isAlive()) shoot.interrupt();
          shoot=null;
        }
    } //end stop
  
    public void run()
    {
      
      while (shoot==Thread.currentThread())
      {
        if(!stopped)
        {
            // if we have more then 5 shots shoot fast
            if (sshots>5){if((sshots-nshots)>5)sleeptime=70;} 
            else sleeptime=100;
            if (nshots>0) {
            
                 cframe++;
                 if(!miss)
                 {
                    // A hit shows frames 1 to 13; reaching 14 completes the shot.
                    if(cframe>13)
                     {
                        cframe=0;
                        done();
                        nshots--;
                        // The next outcome is drawn only while shots remain, so miss is set before
                        // its frames play.
                        if(nshots>0) next();
                       
                     } 
                  }
                  else // if missed ball bounces around & up, don't show actual site
                  {
                    // A miss jumps from frame 11 to 14 and ends after 17, skipping frames 11 to
                    // 13.
                    if(cframe==11)cframe=14; // don't show actual site
                    if(cframe>17)
                     {
                      cframe=0;
                      done();
                      nshots--;
                      if(nshots>0) next();
                     
                     } 
                  }
                   // show on the screen the animation
                   dc.a.frame=cframe;
                   dc.repaint();
              } 
            else stopped=true;     //done with this sequence
        }

        try{Thread.sleep(sleeptime);}
        catch(InterruptedException e){}
      } // end while    
      
    } // end run
     
}
