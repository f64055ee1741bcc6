/*
 * Paints the top strip into an off-screen image 62 pixels high: the hopper picture, up to 25 dots
 * for the undrawn population scattered inside a circle, and a row of ball pictures carrying the
 * drawn numbers. Each paint while the applet is not stopped also advances the draw: a ball's first
 * paint calls target.sample() for its number, and after its third paint the next ball starts.
 * state and number are indexed by ball and cleared by reset().
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class RS_DrawTop extends Panel {

   RandomSample target;
   private Image buff_image = null;
   private Graphics bg;
   /**
    * state holds the frame 1 to 3 shown for each ball, 0 until the ball is drawn; number holds the
    * value it carries.
    */
   int[] state= new int[RandomSample.MAXSAMPLE];
   int[] number = new int[RandomSample.MAXSAMPLE];
   int currentball;
   private Font f;
   private FontMetrics fm;

   public RS_DrawTop(RandomSample iTarget) {
       target = iTarget;
       setBackground(Color.white);
       reset();
   }

   /**
    * Paints straight over the old content without the default clear, since the buffer covers the
    * strip.
    */
   public void update(Graphics g) { paint(g); }


   public void reset()  {
       for (int i=0; i<RandomSample.MAXSAMPLE; i++) {
           state[i] = 0;
           number[i] =0;
       }
       currentball = 0;
   }


   public void paint(Graphics g){

      int lotwidth,lotheight;
      int i;
      if(buff_image== null) {
           // Created once, at the width the panel has at its first paint.
           buff_image= createImage(getSize().width, 62);
           f = new Font("SansSerif", Font.PLAIN, 9);
        }
      bg= buff_image.getGraphics();
      bg.setFont(f);
      fm = bg.getFontMetrics(f);

      bg.setColor(Color.white);
      bg.fillRect(0, 0, getSize().width, getSize().height);

      bg.setColor(Color.black);
      bg.drawLine(0,getSize().height-1,getSize().width-1,getSize().height-1);

      lotwidth = target.Lotto.getWidth(null);
      lotheight = target.Lotto.getHeight(null);
      bg.drawImage(target.Lotto, 5, (60-lotheight)/2, 4+lotwidth,(60-lotheight)/2+lotheight-1,
                   0,0, lotwidth, lotheight, null);

      RandomInt xpos = new RandomInt(24,48);
      RandomInt ypos = new RandomInt(12+(60-lotheight)/2,25+(60-lotheight)/2+10);
      // The stopped range starts 15 pixels lower, so at rest the dots gather in the lower part of
      // the circle.
      RandomInt ypos2 = new RandomInt(27+(60-lotheight)/2,25+(60-lotheight)/2+10);

      int x,y,x0,y0,r;
      int placed;
      r = 12*12;
      x0 = 37;
      y0 = 26+(60-lotheight)/2;
      bg.setColor(Color.red);
      int nball= target.nbottom;
      if (nball > 25 ) nball=25;
      //-- scatter the remaining balls inside the hopper circle
      for (i=0; i < nball ; i++)  {
          placed =0;
          // Candidate points are taken until one lies less than 12 pixels from (x0, y0), the test
          // comparing the squared distance with r = 144.
          while (placed == 0) {
              x = xpos.get();
              if (!target.stopped) y = ypos.get();
              else y= ypos2.get();
              if((x-x0)*(x-x0)+(y-y0)*(y-y0) < r) {
                 placed =1;
                 bg.fillOval(x, y, 4, 4);
              }
          }
      }

      if ( !target.stopped && currentball < target.ns) {
         if(state[currentball] == 0) {
            target.sample();
            number[currentball] = target.samplenumber;
        }
         state[currentball] ++;
         // After the third frame this ball is finished and the next paint samples the next one.
         if (state[currentball] == 3) currentball ++;
      }

      int RBWidth= target.RedBall.getWidth(null);
      target.sleeptime = 100;
      bg.setColor(Color.white);

      int xoff, yoff;
      for (int ns =0; ns < target.ns; ns ++) {
          xoff = 120;
          yoff = 0;
          // Balls from index 20 on move left by 20 ball widths and up 22 pixels, so ball 20 sits
          // at x = 120 above ball 0, and the tick speeds up to 75 ms.
          if (ns > 19) {
              target.sleeptime = 75;
              xoff -= 20*RBWidth;
              yoff = -22;
          }
          // A zero number means sample() found nothing, so no ball is shown.
          if (state[ns] != 0 && number[ns] != 0) {
              // RedBall is a vertical strip of 59-pixel frames and state picks frame state-1, e.g.
              // state 2 copies rows 59 to 118.
              bg.drawImage(target.RedBall, xoff + RBWidth*ns,yoff,
                      xoff+RBWidth*(ns+1),yoff+59,
                      0,59*(state[ns]-1),RBWidth,59*(state[ns]),null);
              String str = String.valueOf(number[ns]);
              int strWidth = fm.stringWidth(str);
              bg.drawString(str,xoff+1+RBWidth*ns+(RBWidth/2)-(strWidth/2),yoff+50);
          }
      }
      g.drawImage(buff_image, 0, 0, this);
      bg.dispose();
    }

    public Dimension getPreferredSize() {
        // The height matches the off-screen buffer.
        return new Dimension(getSize().width, 62);

    }
}
