import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class CR_DrawPanel extends Panel implements MouseListener, MouseMotionListener
{
	private static final String trash = "03E000007FFF000080008000FFFF8000400100005249000049250000492500004925000049250000492500004925000049250000492500004925000049250000492500004925000049250000492500004925000052490000400100007FFF00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000007C00000FFFE0001FFFF0001FFFF0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000FFFE0000000000000000000000000000000000";
	private static final String mask = "03E000007FFF0000FFFF8000FFFF80007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00007FFF00000000000000000000000000000000000000000000000000000000000000000000";
  
   protected static final Color ColorBgd		= new Color(255,255,255);
   protected static final Color ColorPlot		= new Color(255,255,255);
   protected static final Color ColorData		= new Color(255,255,255);

   protected static final Color Colorgreen	= new Color(  0,160, 40);
   protected static final Color Colorsteelblue  	= new Color( 72,118,175);
   protected static final Color lColor  		= new Color(146, 125, 180);

   /**
    * Unused slots hold Integer.MAX_VALUE so the "X[i]<=Right" tests in DoSums and DoCalc skip them
    * without a separate flag.
    */
   protected static final int EMPTY		= Integer.MAX_VALUE; //indicates free dot, past any x on the panel
   protected static final int MAX			= 50;       //maximum dots
   protected static final int NONE		= -1;
   protected static final int noDotFound	= -1;
   protected static final int DotSize	= 5;
   protected static final int LEFT		= 30;
   int trashX,trashY;                  //trash icon location            
   int Top,Bottom,Left,Right;          //plot area
   int selected		= NONE;           //selected dot index
   int lineselected	= NONE;           //selected line1 point
   public boolean showLSLine			= false;
   public boolean showMXYLine			= false;
   public boolean dotMode				= true;

   int [] lx				= new int[2];     //line endpoints
   int [] ly				= new int[2];      

   /**
    * These sums, the means, the slope m and the intercept b are all in screen pixels, with y
    * growing downward.
    */
   double n, sumx ,sumy ,sumxy ,sumx2 ,sumy2;
   double sumr;      //sum of squared residuals
   double user_sumr; //sum of sq. residuals, as
                     //compared with user entered line
   double meanx,meany,sigsqx,sigsqy,m,b,r;


   private Font f;
   
	private Image buff_image	= null;
   private Graphics bg;

   private FontMetrics fm;  //will hold fontmetrics info
   eval e = new eval();

   //Dot coordinates, EMPTY when unused
   int [] X = new int[MAX];
   int [] Y = new int[MAX];
   Icon Trash;         //Trash can image

   short[] trashbitmap = new short[128];

 //Constructor
   public CR_DrawPanel()
   {
      setBackground(Color.white); //Set background color white
      addMouseMotionListener(this);
      addMouseListener(this);

      //Init X,Y[] arrays
      for(int i=0; i<MAX; i++)
      {
         X[i]=EMPTY;
         Y[i]=0;
      }
      lx[0]=NONE;
      ly[0]=NONE;
      lx[1]=NONE;
      ly[1]=NONE;

      DoCalc();

      Trash = new Icon(trash, Color.black);
      Trash.setMask(mask, Color.white);
   }

   // When the mouse is dragged it's button is still down. Therefore a selected
   // point must have already been marked. The mouse is checked to be sure it is 
   // not beginning to stray outside of the plot area, then DoCalc is called
   // which conducts calculations on the data including regression
   public void mouseDragged(MouseEvent e)
	{
      // The x limit reaches past Right up to the trash icon, so a dot can be dragged onto the
      // trash. While it sits beyond Right it is already left out of the regression.
      int x=e.getX();
      if( x<Left+2 )      
         x=Left+2;
      if( x>trashX+16 ) 
         x=trashX+16;

      int y=e.getY();                                 
      if( y<Top+2 )
         y=Top+2;
      if( y>Bottom-2 )
         y=Bottom-2;

      if( selected!=NONE )
      {
         X[selected]=x;
         Y[selected]=y;
         DoCalc();
         repaint();
      }
      else if( lineselected!=NONE )
      {
         int old0, old1;
         // Dragging the center handle moves both ends up or down by the same amount, so the
         // midpoint follows y. With old0=100, old1=200 and y=170, the ends become 120 and 220,
         // with midpoint 170. The x ends stay fixed.
         if(lineselected==2) //Center line was selected
         {
            old0=ly[0];
            old1=ly[1];
            ly[0]=old0/2+y-old1/2;
            if( ly[0]<Top+2 )
               ly[0]=Top+2;
            if( ly[0]>Bottom-2 )
               ly[0]=Bottom-2;
            ly[1]=old1/2+y-old0/2;
            if( ly[1]<Top+2 )
               ly[1]=Top+2;
            if( ly[1]>Bottom-2 )
               ly[1]=Bottom-2;
         }
         else
         {
            lx[lineselected]=x;
            ly[lineselected]=y;
         }
         DoCalc();
         repaint();
      }
   }

   public void mouseMoved(MouseEvent e)
   {
   }
   
   public void mouseEntered(MouseEvent e)
   {
   }

   public void mouseExited(MouseEvent e)
	{
   }

   // Record the first mouse click of a drag. Does the mouse actually click
   // on a dot or just near it? The inDot or inLine methods are used to
   // evaluate the click. If it is on an active line or dot it could be
   // destroyed in "mouseReleased" when it is dragged over the trash can.
   public void mousePressed(MouseEvent e)
   {
      int soi=inDot(e.getX(),e.getY());
      int sol=inLine(e.getX(),e.getY());

      if( soi!=NONE )
      {
         selected=soi;
         repaint();
      }                        
      else if ( sol!=NONE )
      {
         lineselected=sol;
         repaint();
      }
      else if ( dotMode && e.getY()>Top && e.getY()<Bottom-DotSize && 
          e.getX()<Right && e.getX()>Left )                         
      {                                  
         // When all MAX slots are used, this returns the last slot, so the new click overwrites
         // dot MAX-1.
         int ndf=nextFreeDot();          
         X[ndf]=e.getX();                     
         Y[ndf]=e.getY();                     
         DoCalc();                         
         repaint();                        
      }
      else if ( !dotMode && lx[0]<0 && e.getY()>Top && e.getY()<Bottom-DotSize 
          && e.getX()<Right && e.getX()>Left )
	   {
         lx[0]=e.getX();
         ly[0]=e.getY();
         lx[1]=NONE;
         ly[1]=NONE;
         lineselected=1;  
         DoCalc();         
         repaint();        
      }
   }
   
   // This is the end of a drag. mouseDragged recorded the drag. It is now
   // possible that the object dragged has been destroyed by placing it
   // over the trash can. If not, it will be left in its dragged position.
   public void mouseReleased(MouseEvent e)
   {
      if( selected!=NONE )
      {
         if( inTrash(X[selected],Y[selected]) )
         {
            X[selected]=EMPTY;
            Y[selected]=0;
         }
         selected=NONE;
         DoCalc();
         repaint();
      }
      else if( lineselected!=NONE )
      {
         // Only an end handle can drop the line into the trash. Dropping either end clears the
         // whole line.
         if( lineselected!=2 && inTrash(lx[lineselected],ly[lineselected]) )
         {
            lx[0]=NONE;
            ly[0]=NONE;
            lx[1]=NONE;
            ly[1]=NONE;
         }
         lineselected=NONE;
         DoCalc();
         repaint();
      }
   }

   // Place of choice to trap "empty trash" click...
   public void mouseClicked(MouseEvent e)
	{
      // A click on the trash clears every dot and the user's line.
      if(inTrash(e.getX(),e.getY()))
      {
         for(int i=0; i<MAX; i++)
         {
            X[i]=EMPTY;
            Y[i]=0;
         }
         lx[0]=NONE;
         ly[0]=NONE;
         lx[1]=NONE;
         ly[1]=NONE;
         DoCalc();
         repaint();
      }
   }

   /**
    * Calls paint directly, skipping the default clear of the panel, because paint redraws the
    * whole area from the offscreen buffer.
    */
   public void update(Graphics g)
   {
      paint(g);
   }

   public void paint(Graphics grf)
   {                   
      // This is called when the applet starts. 
      if (buff_image == null)
   	{
   		// Plot bounds and the trash position are computed only once, from the panel size at the
   		// first paint. Before that, Right is 0.
   		buff_image = createImage(getSize().width, getSize().height);
         Top=80;
         Bottom=getSize().height-20;
         Left=50;
         Right=getSize().width-60;
         trashX=Right+10;
         trashY=Bottom-20;
         Trash.setLoc(trashX, trashY);
         f = new Font("SansSerif", Font.BOLD, 10);
   	}
 
	   // Use the offscreen I/O   
      bg = buff_image.getGraphics();               
   	
      // Set the fonts
      bg.setFont(f);
      fm = bg.getFontMetrics(f);
      int FontSize=fm.getHeight();
   
   	// Erase Buffer
      bg.setColor(ColorBgd);
   	bg.fillRect(0,0,getSize().width,getSize().height);
   
     	bg.setColor(ColorPlot);
      bg.fillRect(Left,Top,Right-Left+1,Bottom-Top);
   	
   	//Draw Trash
      Trash.drawIcon(bg);
      
   	//Draw dots
      for(int i=0; i<MAX; i++)
         drawDot(bg,i);
   
      //Draw line
      bg.setColor(Color.black);
      drawLine(bg);

      // Erase filled, stats area (Top)
      String st;
      bg.setColor(ColorData);
      bg.fillRect(Left,10,Right-Left,4*FontSize+7);
      bg.setColor(Color.black);
      bg.drawRect(Left,10,Right-Left,4*FontSize+7);
      
      int pts=(int)n;   //# points
      bg.setColor(Color.black);
      bg.drawString("# points = "+pts,Left+20,FontSize+16);
      
      if(n>= 2 )  // Can't plot one point, no line...
      {
         if( showLSLine )
            drawLSLine(bg);
                     
         // draw mean X, Y lines
         if( showMXYLine )
         {
            bg.setColor(lColor);
            bg.drawLine((int)meanx,Top,(int)meanx,Bottom);
            bg.drawLine(Left,(int)meany,Right,(int)meany);
         }
         
         bg.setColor(Color.black);
         
         // With exactly two points the fit passes through both, so r is exactly -1 or 1 and is set
         // directly.
         if( n==2 )
         {
            if( r<0 )
               st= "-1";
            else
               st= "1";
         }
         else  //Need to evaluate 'r' to permit scientific notation
         {
            st=String.valueOf(r);
         }
         e.precision=4;
         e.eval(st);
                    
         bg.drawString("Correlation coefficient = "+e.result,
            (getSize().width/2)-30,FontSize+16);
         
         bg.drawString("Sum of squares =",Left + 15,3*FontSize+18);

         //Draw plot of sums of squared deviations
         if( lx[0]>0 && lx[1]>0 )                   
         {                                       

            // The total bar is 250 pixels wide. The least-squares part takes at most 125, and the
            // gap to the user's line fills the rest.
            int s1=(int)sumr;

            // Cap the least-squares bar at 125
            if( s1>125 )
               s1=125;
               
         	// Adding .5 rounds the difference to the nearest pixel.
         	int s2=(int)(.5+user_sumr-sumr);

            //graph remainder sum of squares
            //Use a linear scale if the difference is 16 or under.
            int sd;
            // At a difference of 16 both scales give 16 (4*sqrt(16)=16), so the bar does not jump
            // when the scale changes.
            if( s2<=16 )
               sd=s2; 
            else
               sd=(int)(4*Math.sqrt((user_sumr-sumr)));  //otherwise use sqrt scale

            //stop 'difference' bar from going off scale
            if( sd>250-s1 )      
               sd=250-s1;

            bg.setColor(Colorsteelblue);
            bg.fillRect(Right-270,2*FontSize+22,s1,FontSize-2);
            bg.setColor(Colorgreen);
            bg.fillRect(Right-270+s1,2*FontSize+22,sd,FontSize-2);
            bg.setColor(Color.black);
            bg.drawRect(Right-270,2*FontSize+22,250,FontSize-2);                                                   

         }  
      }
      else
      {
         bg.drawString("Sum of squares =",Left+15,3*FontSize+18);
         bg.drawString("Correlation coefficient =",(getSize().width/2)-30,FontSize+16);
      }
     
 	   bg.setColor(Color.black);
      bg.drawRect(Left,Top,Right-Left,Bottom-Top);
     
      // Present buffer image to graphics device
      grf.drawImage(buff_image, 0, 0, this);
      
      bg.dispose();
   }
   
   //Check for (x,y) inside the trash icon
   public boolean inTrash(int x, int y)
   {
      boolean rv=false;

      // The bounds are exclusive and cover a 16 by 23 pixel box from trashX, trashY.
      if( x>trashX && y>trashY &&
          x<trashX+16 && y<trashY+23 )
         rv=true;
         
      return(rv);
   }
   
   //Draw least squares line
   //Must have at least 2 points
   public void drawLSLine(Graphics g)
   {
      int lx1,ly1,lx2,ly2;
      
      lx1=Left;
      // From each side this steps inward until the fitted y falls inside the plot. If no x
      // qualifies, the end stops at the opposite side.
      ly1=(int)(lx1*m + b);
      while( (ly1<Top || ly1>Bottom) && lx1<Right ) //Move towards Right side until ly1 within range
      {
         lx1++;
         ly1=(int)(lx1*m + b);
      }

      lx2=Right;
      ly2=(int)(lx2*m + b);
      while( (ly2<Top || ly2>Bottom) && lx2>Left ) //Move towards Left side until ly2 within range
      {
         lx2--;
         ly2=(int)(lx2*m + b);
      }

      g.setColor(Colorsteelblue);
      g.drawLine(lx1,ly1,lx2,ly2);              
   }

   // nextFreeDot searches for the next empty element in the dotarray and returns the index
   // if it is full the last element is replaced (total =MAX)
   public int nextFreeDot()
   {
      int dl=MAX;
      for(int i=0; i<MAX; i++)
         if( X[i]==EMPTY )
         {
            dl=i;
            break;
         }
      if( dl==MAX )
         dl=MAX-1;
      return(dl);
   }
 
   // Draw a dot, blue if it is selected
   public void drawDot(Graphics g,int gd)
   {  
      if( X[gd]!=EMPTY )
      {
         int dx=X[gd]-DotSize/2;
         int dy=Y[gd]-DotSize/2;
      
         g.setColor(Colorsteelblue);
         if(gd==selected)
            g.setColor(Color.blue);
      	g.fillOval(dx,dy,DotSize,DotSize);
      }
   }
   
   // Draw the user's line with its end and center handles
   public void drawLine(Graphics g)
   {  
      // Endpoints equal to NONE (-1) fail the >0 test, so an unset end is not drawn.
      if( lx[0]>0 && ly[0]>0 )
      {
         g.setColor(Colorgreen);
         if( lineselected==0 ) //blue handle if selected
            g.setColor(Color.blue);
      	g.fillOval(lx[0]-2,ly[0]-2,5,5); 
      }
      
      if( lx[1]>0 && ly[1]>0 )
      {
         g.setColor(Colorgreen);
         if( lineselected==1 ) //blue handle if selected
            g.setColor(Color.blue);
      	g.fillOval(lx[1]-2,ly[1]-2,5,5); 
      }

      g.setColor(Colorgreen);

      if( lx[0]>0 && ly[0]>0 && lx[1]>0 && ly[1]>0 )
      {
         // The center handle sits at the integer midpoint of the two ends, the same point inLine
         // tests for handle 2.
         g.drawLine(lx[0],ly[0],lx[1],ly[1]);     
         if( lineselected==2 ) //blue handle if selected
            g.setColor(Color.blue);
         g.fillOval((lx[1]+lx[0])/2-2,(ly[1]+ly[0])/2-2,5,5); 
      }
   }

   // inDot returns the index of a dot which is selected by a last mouse down or a drag
   public int inDot(int f, int g)
	{
      //expand area checked to include DotSize/2 beyond selection point
      int fx=f+DotSize/2;
      // Adding DotSize/2 lines the click up with the dot's drawn box. With DotSize 5, a click hits
      // a dot at X when it lies from X-1 to X+2, and the same range applies in y. The lowest
      // matching index wins.
      int gy=g+DotSize/2;

      int rv=noDotFound;

      for( int i=0; i<MAX; i++ )
      {
         if( fx>X[i] && fx<X[i]+DotSize && gy>Y[i] && gy<Y[i]+DotSize )
         {
            rv=i;
            break;
         }
      }
      return(rv);
   }

   // inLine returns the end point of a line being manipulated by a last mouse down or a drag.
   public int inLine(int f, int g)
	{
      int fx=f+DotSize/2;
      int gy=g+DotSize/2;

      // End 0 is tested before end 1 and before the center, so overlapping handles resolve in that
      // order.
      if( fx>lx[0] && fx<lx[0]+DotSize && gy>ly[0] && gy<ly[0]+DotSize )                
         return(0);
      else if( fx>lx[1] && fx<lx[1]+DotSize && gy>ly[1] && gy<ly[1]+DotSize )
         return(1);
      else if( fx>(lx[1]+lx[0])/2 && fx<(lx[1]+lx[0])/2+DotSize && 
               gy>(ly[1]+ly[0])/2 && gy<(ly[1]+ly[0])/2+DotSize )
	   {
         return(2);
      }
      else
         return(NONE);
   }
   
   // DoCalc sums the data and performs the regression. 
   public void DoCalc()
   {
      sumr=0;
      user_sumr=0;
       
      DoSums();

      // With fewer than two points, or with all points at one x, these divisions give NaN or
      // infinity. paint shows the results only when n>=2.
      meanx=sumx/n;                           
      meany=sumy/n;                                
      sigsqx=(sumx2/n)-meanx*meanx;           
      sigsqy=(sumy2/n)-meany*meany;               
      m=(   (sumxy/n)-  meanx*meany   )  /sigsqx;   //SLOPE
      b=meany-m*meanx; 
      // The sign is flipped because screen y points down, so a rising line on screen has a
      // negative pixel slope.
      r=-m*(  Math.sqrt(sigsqx)/Math.sqrt(sigsqy)  ); //CORRELATION COEFFICIENT

      //residual sum of squares (SSE)
      double res;
      for(int i=0; i<MAX; i++)                       
      {                                           
         //Ignore data over Right
         if( X[i]<=Right )
         {
            res=Y[i]-m*X[i]-b;                     
            sumr+=res*res;                          
         }
      }

      //Calc. sums of squares difference for user's line

      //Calc. m & b for user's line
      double user_m=(ly[1]-ly[0])/(double)(lx[1]-lx[0]);
      // Before both ends are set, this slope is computed from the NONE values. user_sumr is drawn
      // only when both ends are positive.
      double user_b=ly[0]-user_m*lx[0]; 

      //residual sum of squares (SSE) for user's line
      for(int i=0; i<MAX; i++)                       
      {                                           
         //Ignore data over Right
         if( X[i]<=Right )
         {
            res=Y[i]-user_m*X[i]-user_b;
            user_sumr+=res*res;                          
         }
      }
   }

   //DoSums sums the input data to get n, sumx, sumy, etc.
   public void DoSums()
	{
      // All sums are reset before each pass, so the totals always reflect the current dots only.
      n=0;
      sumx=0;
      sumy=0;
      sumx2=0;
      sumy2=0;
      sumxy=0;
      for( int i=0; i<MAX; i++)                       
      {                                           
         //Ignore data over Right
         if( X[i]<=Right )
         {
    		   n++;                                 
            sumx+=X[i];                          
	   		sumy+=Y[i];                         
	   		sumx2+=X[i]*X[i];                 
	   		sumy2+=Y[i]*Y[i];                 
			   sumxy+=X[i]*Y[i];
         }
      }
   }
}
