/*
 * Shows the flip animation: a flipping-coin frame chosen by the parent's state and, to its right,
 * the coins of the current batch. Everything is drawn into an offscreen image 60 pixels high. It
 * only reads parent fields that the parent's run loop updates: state, currentball, face, the
 * images and dp.n.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class P_DrawTop extends Panel 
{
	Probability target;
	private Image buff_image = null; 
	private Graphics bg;
   
   public P_DrawTop(Probability parent) 
   {
       target = parent;
       setBackground(Color.white);
       reset();
   }

   public void update(Graphics g) {paint(g);}
  	
    public void reset() 
    {
    }
  	
  public void paint(Graphics g) { 
  
     int x, y, width;
     int h = 60;
     
     if (buff_image == null) 
     {
     buff_image = createImage(getSize().width, h);
     }
     
     bg = buff_image.getGraphics();
	 bg.setColor(Color.white);
     bg.fillRect(0,0, getSize().width, getSize().height);
     bg.setColor(Color.black);
     bg.drawLine(0, getSize().height-1,  getSize().width-1, getSize().height-1);

	// Flip holds frames stacked 60 pixels apart; states 0 to 3 pick a frame, and any state above 3
	// falls back to frame 0.
	int k = ( target.state> 3 ) ? 0 : target.state ;
   
    bg.drawImage(target.Flip, 10, 0,  59, 59, 0, h*k, 49,  h*(k+1) -1, null );
   
    width = target.Heads.getWidth(null);
    
   	for ( int i=0 ; i <= target.currentball ; ++i ) 
     {
     // Once 500 tosses are recorded, no coins are drawn.
     if (target.dp.n >= Probability.MAXFLIP) break;
     y = 0;
     x=120;
     // Coins past the twentieth restart at x 120 by moving back 20 widths, and are drawn 22 pixels
     // higher.
     if (i  > 19 ) {
     	x=x - width*20;
     	y -= 22;
		}
     // Earlier coins show row 3 of their image; the current coin shows row state-1 and is skipped
     // while that is 0, i.e. at state 0 or 1.
     k = (target.state-1 < 0) ?  0 :  target.state-1;
     if (i != target.currentball) k = 3;
     if (k == 0) continue;
     if (target.face[i] == Probability.HEADS)   {
     	bg.drawImage(target.Heads, x + width*i , y,
     			x + width*(i+1), y + h -1, 
     			0,   59*(k-1), width,  59*k, null );
		} 
      else {
  	    bg.drawImage(target.Tails, x + width*i , y,
    			x + width*(i+1), y + h -1, 
    			0,   59*(k-1), width,  59*k, null );
      	} 
     }

    g.drawImage(buff_image, 0, 0, this); 
     bg.dispose(); 
   }
 public Dimension getPreferredSize() 
   {
		return new Dimension(getSize().width,60);
   }
}
