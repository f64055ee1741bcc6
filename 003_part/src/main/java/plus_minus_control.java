/*
 * Small canvas with a plus button above a minus button that steps a double value by a fixed
 * amount. A press inside a button's hit box arms that button. Dragging off the box disarms it, and
 * dragging back re-arms it. On release the step is applied, clamped to the bounds unless bounding
 * is disabled, and hit is set. Painting draws both buttons into an offscreen image, greying a
 * button when its bound is reached, then repaints the owner panel so it can read the new value.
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

class plus_minus_control extends Canvas implements MouseListener,
		MouseMotionListener {

	protected static final Color ColorltGray = new Color(221, 221, 221);
	protected static final Color ColordarkGray = new Color(102, 102, 102);
	protected static final Color ColordarkerGray = new Color(68, 68, 68);
	protected static final Color ColorlessdarkGray = new Color(136, 136, 136);

        boolean plus_pressed = false;
        boolean minus_pressed = false;
        boolean plus_disable = false;
        boolean minus_disable = false;
	/**
	 * When true, that bound is not enforced on release and the matching button is never drawn
	 * greyed.
	 */
	public boolean disable_upper = false;
	public boolean disable_lower = false;
	/**
	 * Set true on every applied step; this class never clears it.
	 */
	public boolean hit = false;
        /**
         * Hit boxes are tested with strict inequalities, so the plus box covers x 1 to 15 and y 1
         * to 7, and the minus box covers x 1 to 15 and y 13 to 21.
         */
        int plus_left, plus_right, plus_top, plus_bottom;
        int minus_left, minus_right, minus_top, minus_bottom;

	private Image buff_image = null;

        Panel thePanel;
        public double value;
        double step;
        double lower;
        double upper;

        /**
         * Bounded form: value starts at v and moves by s between lower and upper, with both bounds
         * enforced.
         */
        plus_minus_control(Panel p, double v, double s, double l, double u) {
                addMouseListener(this);
                addMouseMotionListener(this);
                thePanel = p;
                value = v;
                step = s;
                lower = l;
                upper = u;
		disable_upper = false;
		disable_lower = false;
                plus_left = 0;
                plus_right = 16;
                plus_top = 0;
                plus_bottom = 8;
                minus_left = 0;
                minus_right = 16;
                minus_top = 12;
                minus_bottom = 22;
        }

        /**
         * Unbounded form: lower and upper stay 0 and both bounds are disabled, so press and
         * release step freely in either direction.
         */
        plus_minus_control(Panel p, double v, double s) {
                addMouseListener(this);
                addMouseMotionListener(this);
            thePanel = p;
            value = v;
            step = s;
	    disable_upper = true;
	    disable_lower = true;

            plus_left = 0;
            plus_right = 16;
            plus_top = 0;
            plus_bottom = 8;
            minus_left = 0;
            minus_right = 16;
            minus_top = 12;
            minus_bottom = 22;
        }

        //* Event Catcher
        public void mouseDragged(MouseEvent evt){
                int y = evt.getY();
                int x = evt.getX();
                // Dragging back into the plus box re-arms it only while value is below upper;
                // leaving the box disarms it, so the release then applies no step.
                if((x > plus_left) && (x < plus_right) && (y > plus_top) &&
                (y < plus_bottom)){
			if(value < upper) { 
				plus_pressed = true;
				repaint();
			}
                } else {
                        plus_pressed = false;
                        repaint();
                 }
                if((x > minus_left) && (x < minus_right) && (y > minus_top) &&
                (y < minus_bottom)){
			if(value > lower) { 
				minus_pressed = true;
				repaint();
			}
                } else {
                        minus_pressed = false;
                        repaint();
                }
        }

        public void mouseMoved(MouseEvent evt){;}
        public void mouseClicked(MouseEvent evt){;}
        public void mouseEntered(MouseEvent evt){ }
        public void mouseExited(MouseEvent evt){ }

        public void mousePressed(MouseEvent evt){ 
            int y = evt.getY();
            int x = evt.getX();
            // Plus is tested first, and the two boxes do not overlap, so a single press arms at
            // most one button.
            if((x > plus_left) && (x < plus_right) && (y > plus_top) &&
            (y < plus_bottom) && (value < upper || disable_upper ) ) {
                plus_pressed = true;
	        repaint();
            } else if((x > minus_left) && (x < minus_right) && (y >
minus_top) && (y < minus_bottom) && 
( value > lower || disable_lower ) ){
		minus_pressed = true;
                repaint();
            }
        }

        public void mouseReleased(MouseEvent evt){
            // Only the armed button applies a step. For example, with value 4, step 1 and upper 5,
            // plus gives 5, and a further press is refused because value is no longer below upper.
            if(plus_pressed) {
		value += step;
		// Clamps any overshoot when the step does not fit the range, for example 4.5 plus 1
		// becomes 5.
		if(value > upper && !disable_upper) value = upper; 
		plus_pressed = false;
		hit = true;
		repaint();
            } else if(minus_pressed) {
		value -= step;
		if(value < lower && !disable_lower) value = lower; 
		minus_pressed = false;
		hit = true;
		repaint();
            }
        }

	public void paint(Graphics g) {
	    // The buffer is sized from the canvas at the first paint and reused on every later paint.
	    if(buff_image == null)
		    buff_image = createImage(getSize().width, getSize().height);

	    Graphics bg = buff_image.getGraphics();
	    bg.setColor(Color.white);
	    bg.fillRect(0,0,getSize().width,getSize().height);
		
	    // Buttons are 16 wide, 10 high
	    if (plus_pressed) {
		    bg.setColor(ColordarkGray);
		    bg.fillRoundRect(0,0,16,10,7,7);
		    bg.setColor(Color.black);
		    bg.drawRoundRect(0,0,16,10,7,7);
		    bg.setColor(Color.white);
		    bg.drawLine(6,5,10,5);
		    bg.drawLine(8,3,8,7);
		    bg.setColor(ColordarkerGray);
		    
		    bg.drawLine(2,1,14,1);
		    bg.drawLine(1,2,1,8);
		    bg.setColor(ColorlessdarkGray);
		    bg.drawLine(2,9,14,9);
		    bg.drawLine(15,8,15,2);
		    
	    } else {
		    // At the upper bound, plus is drawn flat in lighter grey with no bevel lines, showing
		    // that it will not respond.
		    if((value >= upper) && (!disable_upper)) {
			    bg.setColor(ColorltGray);
			    bg.fillRoundRect(0,0,17,11,7,7);
		    bg.setColor(ColorlessdarkGray);
		    bg.drawRoundRect(0,0,16,10,7,7);
		    bg.drawLine(6,5,10,5);
		    bg.drawLine(8,3,8,7);
	    } else {
		    bg.setColor(ColorltGray);
		    bg.fillRoundRect(0,0,16,10,7,7);
		    bg.setColor(Color.black);
		    bg.drawRoundRect(0,0,16,10,7,7);
		    bg.drawLine(6,5,10,5);
		    bg.drawLine(8,3,8,7);
		    bg.setColor(Color.white);
		    bg.drawLine(2,1,14,1);
		    bg.drawLine(1,2,1,8);
		    bg.setColor(ColordarkGray);
		    bg.drawLine(2,9,14,9);
		    bg.drawLine(15,8,15,2);
		    
	    }
	    }

	    if (minus_pressed) {
			bg.setColor(ColordarkGray);
			bg.fillRoundRect(0,12,16,10,7,7);
			bg.setColor(Color.black);
			bg.drawRoundRect(0,12,16,10,7,7);
			bg.setColor(Color.white);
			bg.drawLine(6,17,10,17);
			bg.setColor(ColordarkerGray);
			bg.drawLine(2,13,14,13);
			bg.drawLine(1,14,1,20);
			bg.setColor(ColorlessdarkGray);
			bg.drawLine(2,21,14,21);
			bg.drawLine(15,20,15,14);
	    } else {
		    // Same flat, greyed drawing for minus once value reaches lower.
		    if((value <= lower ) && (!disable_lower)) {
			    bg.setColor(ColorltGray);
			    bg.fillRoundRect(0,12,17,11,7,7);
		    bg.setColor(ColorlessdarkGray);
		    bg.drawRoundRect(0,12,16,10,7,7);
		    bg.drawLine(6,17,10,17);
		    
	    } else {
		    bg.setColor(ColorltGray);
		    bg.fillRoundRect(0,12,16,10,7,7);
		    bg.setColor(Color.black);
		    bg.drawRoundRect(0,12,16,10,7,7);
		    bg.drawLine(6,17,10,17);
		    bg.setColor(Color.white);
		    bg.drawLine(2,13,14,13);
		    bg.drawLine(1,14,1,20);
		    bg.setColor(ColordarkGray);
		    bg.drawLine(2,21,14,21);
		    bg.drawLine(15,20,15,14);
	    }
    }

	// The finished buffer is copied in one call, so partially drawn buttons never appear on
	// screen.
	g.drawImage(buff_image, 0, 0, this);
        bg.dispose();
	
	// Repainting the owner lets it read value; in P_wControls this rewrites the alpha text.
	thePanel.repaint();
    }

    /**
     * Skips AWT's default background clear before paint, because the buffer already covers the
     * canvas.
     */
    public void update(Graphics g) {
	paint(g);
    }

    public Dimension getPreferredSize() {
	// 18 by 24 leaves room for the 17-pixel-wide greyed fill and the minus button, which reaches y
	// 22.
	return new Dimension(18,24);
    }
}
