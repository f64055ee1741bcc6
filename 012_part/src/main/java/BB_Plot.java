/*
 * Draws an AWT panel that charts a basketball object's hit percentage against its shot count, n,
 * using that object's series Y and its values p and H0. The first call to paint builds an
 * offscreen image and a plot set to a 0–100 y range. Every call then picks an x range from n and
 * draws the axes, the optional horizontal lines and the series into that image before copying it
 * to the screen. update calls paint directly, skipping AWT's default background clear, so the
 * chart does not flicker.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

// Plot basketball results
class BB_Plot  extends Panel {

    basketball target;
    plot p;
    boolean showLine;
    boolean showH0;

    private Image buff_image=null;
    private Graphics bg;
    private Font f=null;
    private FontMetrics fm;

    public BB_Plot(basketball target_)
    { 
        super();
        target=target_;
        this.setLayout(new BorderLayout());
        this.setBackground(Color.white);
      
    }


    public void update(Graphics agr)
    {
       paint(agr);
    }

    // draw using double-buffer
    public void paint(Graphics agr)
    {
     
        if (buff_image==null)
        {  //first time only
          // The buffer takes the panel's size at first paint only, so a later resize does not
          // rebuild it.
          buff_image=createImage(this.getSize().width,this.getSize().height); 

          // set various plot attributes
          if (f==null)f=new Font("SansSerif", Font.BOLD, 10);
            
          p=new plot(0,15,getSize().width,getSize().height-30);
          p.bckColor=Color.white;
          p.pltColor=basketball.ColorPlotBgd;
          p.connectPts=true;
          p.dSymbol=-1;
          p.pType=1;
          p.ytic=11;
          p.xtic=10;
          p.yLabel="<b>% Hits</b>";
          p.xLabel="<b>Shots</b>";
          p.xLeft=80;  
          p.yminLabel="0";
          p.ymidLabel="50";
          p.ymaxLabel="100";
          p.ymin=0.;
          p.ymax=100;
          p.xminLabel="1";p.xmin=1;


        }//first time only -  end buffer not null

        bg=buff_image.getGraphics();
        fm=bg.getFontMetrics(f);

        bg.setFont(f);
        // adjust xmax for better view
        p.xmax=10;p.xtic=10;
        // Each later test overrides the ones before it, so the last true threshold wins; for n=150
        // the result is xmax=170 and xtic=14, and any n above 460 gives 500.
        if(target.n>10 ){p.xmax=40;p.xtic=14;}
        if(target.n>40 ){p.xmax=100;p.xtic=12;}
        if(target.n>100 ){p.xmax=170;p.xtic=14;}
        if(target.n>170 ){p.xmax=260;p.xtic=8;}
        if(target.n>260 ){p.xmax=300;p.xtic=14;}
        if(target.n>300 ){p.xmax=370;p.xtic=10;}
        if(target.n>370 ){p.xmax=460;p.xtic=10;}
        if(target.n>460 ){p.xmax=500;p.xtic=10;}

        bg.setColor(Color.white);bg.fillRect(0,0, getSize().width,getSize().height);

        p.xmaxLabel=String.valueOf((int)p.xmax);
        p.labelColor=Color.black;
        p.pDrawAxisLabels(bg,fm);
        p.pDrawAxisNumbers(bg,fm); 
        p.pDrawAxis(bg); 

        if(showLine) 
        {
           p.dSymbol=-1; 
           p.lineColor=basketball.Colorgreen;
           p.pDrawPlot(bg,p.xmin,target.p,p.xmax,target.p);           
        }

        if(showH0) 
        {
           p.lineColor=Color.blue;
           // When both lines are shown and H0 equals p, this red H0 line is drawn over the green p
           // line.
           if(target.H0==target.p && showLine==true) p.lineColor=Color.red;
           p.dSymbol=-1; 
           p.pDrawPlot(bg,p.xmin,target.H0,p.xmax,target.H0);           
           // label it
           p.labelColor=Color.blue;
           p.pDrawLabel(bg,"H<sub>0</sub>",p.xLeft+7,
                    (int)(p.my*target.H0+p.by-5.)); 
        }


        //plot the modelled data...
        p.symColor=Color.red;
        p.lineColor=Color.red;
        p.dSymbol=1;
        // Above 40 points the symbols are dropped and only the connecting line is drawn.
        if(target.n>40)p.dSymbol=-1;
        // Math.min keeps the count within Y's length, and n=0 draws no series.
        if(target.n>0) p.pDrawPlot(bg,1,target.Y,Math.min(target.n,target.Y.length));

        agr.drawImage(buff_image,0,0,this);
        bg.dispose();
    } //end paint


 }//end  BB_Plot class
