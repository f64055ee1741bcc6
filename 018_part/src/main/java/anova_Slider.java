/*
 * Horizontal slider whose handle the user grabs and drags. The handle's position maps linearly to
 * value between lower and upper. Every paint also repaints the owning panel, which reads value.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class anova_Slider extends Canvas implements MouseListener,MouseMotionListener {

  private Image buff_image = null;
  Panel thePanel;
  public double value;
  double step,lower,upper;
  double m; // slope
  double b; // intercept
  int length;
  int left = 5;
  int right;
  int sloc = left;
  boolean pressed;
 
  anova_Slider(Panel p,int x, double v, double l, double u) {
    addMouseListener(this);
    addMouseMotionListener(this);
    thePanel = p;
    value = v; 
    lower = l; 
    upper = u;
    length = x;
    right = length - left;
    // Maps pixel x to value. For the 200-pixel slider over 1 to 10, left 5 and right 195 give m =
    // 9/190 and b of about 0.763, so x 5 gives 1 and x 195 gives 10.
    m = (upper-lower)/(right-left);
    b = lower - m*left;
  }
  
  public void reset() {
    value = 1;
    sloc = left;
    repaint();
  }
 
  public void mouseDragged(MouseEvent evt) {
    int x = evt.getX();
    if (pressed) sloc = Math.max(left, Math.min(right, x));	// past an end: at that end
    if (pressed && sloc >= left && sloc <= right) {
        // value changes only while the handle is held, and repaint then reaches the owning panel
        // through paint.
        value = sloc*m + b;
        repaint(); 
    }
  }

  public void mouseMoved(MouseEvent evt) { }
  
  public void mouseClicked(MouseEvent evt) { }

  public void mouseEntered(MouseEvent evt) { }

  public void mouseExited(MouseEvent evt) { }

  public void mousePressed(MouseEvent evt) {
    int y = evt.getY();
    int x = evt. getX();
    // A drag starts only on a press within 2 pixels of the handle and 5 pixels of the center line;
    // other presses are ignored.
    if (x >= sloc-2 && x <= sloc + 2 && y <= getSize().height/2 + 5
        && y >=getSize().height/2 - 5 ) {
      pressed = true;
      repaint();
    }
  }
  
  public void mouseReleased(MouseEvent evt) {
    if (pressed){
      pressed = false;
      repaint();
    }
  }
    
  public void paint(Graphics g) {
  
    // --- initialize graphics ---
    if (buff_image == null) {
      buff_image = createImage(getSize().width, getSize().height);
    }
    Graphics bg = buff_image.getGraphics();
    bg.setColor(Color.white);
    bg.fillRect(0,0,getSize().width,getSize().height);
    
    // --- draw scale ---
    bg.setColor(Color.black);
    bg.drawLine(1,getSize().height / 2,length,getSize().height / 2);
    int isiz = 5;
    bg.drawLine(sloc,getSize().height / 2 - isiz,sloc,getSize().height / 2 + isiz);
    bg.drawLine(sloc-1,getSize().height / 2 - (isiz-1),sloc-1,getSize().height / 2 + (isiz-1));
    bg.drawLine(sloc+1,getSize().height / 2 - (isiz-1),sloc+1,getSize().height / 2 + (isiz-1));
    
    // --- display image ---
    g.drawImage(buff_image, 0, 0, this);
    bg.dispose();
   
    // Each slider redraw, including those from reset and plain exposure, repaints the owning panel
    // so that it picks up value.
    thePanel.repaint(); 
  }
  
  public void update(Graphics g) {
      paint(g);
  }
  
  public Dimension getPreferredSize() {
    return new Dimension(length,12);
  }
}
