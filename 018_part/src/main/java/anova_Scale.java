/*
 * Horizontal F axis drawn into an offscreen image. The constructor fixes a linear map from F to
 * pixel x. paint draws fixed ticks labeled with P strings in two alternating rows, then a red
 * marker and label at the drawing panel's current F, clamped to the drawn axis.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

class anova_Scale extends Canvas {

  private Image buff_image = null;
  anova_DrawPanel target;
  double lower,upper;
  double m; // slope
  double b; // intercept
  int length;
  int left = 35;
  int right;
  Font f = new Font("SansSerif",Font.PLAIN,10);
  eval e = new eval();
 
  anova_Scale(anova_DrawPanel p,int x,double l, double u) {
    target = p;
    lower = l; 
    upper = u;
    length = x;
    right = length - left;
    // Pixel x = m*F + b. For the 450-pixel scale over 0 to 10, left is 35, right is 415, m is 38
    // and b is 35, so F = 1 lands at x 73.
    m = (right - left)/(upper-lower);
    b = left;
  }

  public void paint(Graphics g) {
  
    // --- initialize graphics ---
    if (buff_image == null) {
      buff_image = createImage(getSize().width, getSize().height);
    }
    Graphics bg = buff_image.getGraphics();
    bg.setFont(f);
    FontMetrics fm = bg.getFontMetrics(f);
    int hFont = fm.getHeight();
    
    // --- clear background ---
    bg.setColor(Color.white);
    bg.fillRect(0,0,getSize().width,getSize().height);
    bg.setColor(Color.black);
    // The axis runs from left to length, past right, so F values up to about 10.9 still land on
    // the line.
    bg.drawLine(left,getSize().height / 2,length,getSize().height / 2);
    bg.drawLine(length,getSize().height / 2 - 5,length,getSize().height / 2 + 5);
    bg.drawLine(left,getSize().height / 2 - 5,left,getSize().height / 2 + 5);
    
    // --- draw tick marks ---
    int ix, w;
    bg.setColor(Color.blue);
    w = fm.stringWidth("P =");
    bg.drawString("P =",left - w,getSize().height / 2 - hFont);
    
    // Each tick sits at a fixed F position with its label centered above it; 0.710 maps to x 61 on
    // the 450-pixel scale.
    ix = (int) (.710*m + b);
    bg.drawLine(ix,getSize().height/2 - 4,ix,getSize().height / 2);
    w = fm.stringWidth("0.5");
    bg.drawString("0.5",ix-w/2,getSize().height/2 - 6);

    ix = (int) (1.460*m + b);
    // Every second tick and its label are raised by one font height, so neighbouring labels sit in
    // separate rows.
    bg.drawLine(ix,getSize().height/2 - 4 - hFont,ix,getSize().height / 2);
    w = fm.stringWidth("0.25");
    bg.drawString("0.25",ix-w/2,getSize().height/2 - 6 - hFont);
    
    ix = (int) (2.037*m + b);
    bg.drawLine(ix,getSize().height/2 - 4,ix,getSize().height / 2);
    w = fm.stringWidth("0.15");
    bg.drawString("0.15",ix-w/2,getSize().height/2 - 6);
    
    ix = (int) (2.511*m + b);
    bg.drawLine(ix,getSize().height/2 - 4 - hFont,ix,getSize().height / 2);
    w = fm.stringWidth("0.1");
    bg.drawString("0.1",ix-w/2,getSize().height/2 - 6 - hFont);
    
    ix = (int) (3.354*m + b);
    bg.drawLine(ix,getSize().height/2 - 4,ix,getSize().height / 2);
    w = fm.stringWidth("0.05");
    bg.drawString("0.05",ix-w/2,getSize().height/2 - 6);
    
    ix = (int) (4.242*m + b);
    bg.drawLine(ix,getSize().height/2 - 4 - hFont,ix,getSize().height / 2);
    w = fm.stringWidth("0.025");
    bg.drawString("0.025",ix-w/2,getSize().height/2 - 6 - hFont);
    
    ix = (int) (5.488*m + b);
    bg.drawLine(ix,getSize().height/2 - 4,ix,getSize().height / 2);
    w = fm.stringWidth("0.01");
    bg.drawString("0.01",ix-w/2,getSize().height/2 - 6);
    
    ix = (int) (6.489*m + b);
    bg.drawLine(ix,getSize().height/2 - 4 - hFont,ix,getSize().height / 2);
    w = fm.stringWidth("0.005");
    bg.drawString("0.005",ix-w/2,getSize().height/2 - 6 - hFont);
    
    ix = (int) (9.019*m + b);
    bg.drawLine(ix,getSize().height/2 - 4,ix,getSize().height / 2);
    w = fm.stringWidth("0.001");
    bg.drawString("0.001",ix-w/2,getSize().height/2 - 6);
    
    // --- location of F ---
    ix = (int) (m*target.F + b);
    // The marker is clamped to the drawn axis, so an F beyond about 10.9 pins it to the right end.
    if (ix > length) ix = length;
    if (ix < left) ix = left;
    bg.setColor(Color.red);
    bg.drawLine(ix,getSize().height/2 - 2,ix,getSize().height / 2 + 2);
    // Three adjacent one-pixel lines make the marker three pixels wide.
    bg.drawLine(ix-1,getSize().height/2 - 2,ix-1,getSize().height / 2 + 2);
    bg.drawLine(ix+1,getSize().height/2 - 2,ix+1,getSize().height / 2 + 2);
    
    // --- label F ---
    String tmp = "F = " + e.round2sigfig(String.valueOf(target.F),4);
    w = fm.stringWidth(tmp);
    int i = ix-w/2;
    // Keeps the label from starting left of the canvas when the marker is near the left end.
    if (i < 0) i = 0;
    bg.drawString(tmp,i,getSize().height/2 + 2*hFont);
            
    g.drawImage(buff_image, 0, 0, this);
    bg.dispose();
  }
     
  public void update(Graphics g) {
      paint(g);
  }
  
  public Dimension getPreferredSize() {
    return new Dimension(length+50,70);
  }
}
