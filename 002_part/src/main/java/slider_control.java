import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class slider_control extends Canvas implements MouseListener, MouseMotionListener {

    private Image buff_image = null;
    private Panel thePanel;
    private double v0;
    private double lower, upper;
    private double m, b;
    private int width;
    private int left, right;
    private int sloc;

    public double value;
    public double lastval;

    public boolean pressed;

    // flag - display slider value underneath slider
    public boolean showValue = false;

    // flag - use F format number instead of E number format
    public boolean FONLY = true;// display numbers in F-format only
    // number of sig figures if displaying values
    public int SF = 0;

    // length of slider (left-right), width
    public int length = 0;

    // label slider with "leftLabel ---- * ----- rightLabel"
    public String leftLabel = "";
    public String rightLabel = "";
    public String topLabel = "";

    // color for each label
    public Color leftLabelcolor = Color.black;
    public Color rightLabelcolor = Color.black;
    public Color topLabelcolor = Color.black;

    public Color valLabelcolor = Color.black;
    public Color slidercolor = Color.black;

    slider_control(Panel p, int w, double v, double l, double u) {
	super();
	this.addMouseListener(this);
	this.addMouseMotionListener(this);
	thePanel = p;

	value = v;
	lastval = v;
	v0 = v;
	lower = l;
	upper = u;

	width = w;

	sloc = -1;
    }

    public void reset() {
	value = v0;
	lastval = v0;
	sloc = -1;
	repaint();
    }

    @Override
    public void mouseDragged(MouseEvent evt) {
	if (pressed) {
	    int x = evt.getX();
	    if (x >= left && x <= right) {
		sloc = x;
		repaint();
	    }
	}
    }

    @Override
    public void mouseMoved(MouseEvent evt) {
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
    }

    @Override
    public void mouseEntered(MouseEvent evt) {
    }

    @Override
    public void mouseExited(MouseEvent evt) {
    }

    @Override
    public void mousePressed(MouseEvent evt) {
	int y = evt.getY(), x = evt.getX();
	if (x >= sloc - 2 && x <= sloc + 2 && y <= getSize().height / 2 + 7
		&& y >= getSize().height / 2 - 7) {
	    pressed = true;
	    repaint();
	}
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
	if (pressed) {
	    pressed = false;
	    repaint();
	}
    }

    @Override
    public void paint(Graphics g) {
	if (buff_image == null) {
	    buff_image = createImage(getSize().width, getSize().height);
	}

	Font theFont = g.getFont();
	Graphics bg = buff_image.getGraphics();

	bg.setColor(Color.white);
	bg.fillRect(0, 0, getSize().width, getSize().height);

	FontMetrics fm = bg.getFontMetrics(theFont);
	int hFont = fm.getHeight();
	int wl = fm.stringWidth(leftLabel);
	int wr = fm.stringWidth(rightLabel);

	int w = 0;

	if (length == 0) {
	    left = wl + 8;
	    right = width - wr - 8;
	} else { // fixed length
	    left = (width - length) / 2;
	    right = (width + length) / 2;
	}

	m = (upper - lower) / (right - left);
	b = lower - m * left;
	if (sloc == -1) {
	    sloc = (int) ((value - b) / m);
	}

	lastval = value;
	value = sloc * m + b;

	bg.setColor(Color.black);
	bg.drawLine(left - 4, getSize().height / 2, right + 4, getSize().height / 2); // main bar

	bg.setColor(Color.lightGray);
	bg.drawLine(left - 3, getSize().height / 2 - 1, right + 3,
		getSize().height / 2 - 1);
	bg.drawLine(left - 3, getSize().height / 2 + 1, right + 3,
		getSize().height / 2 + 1);

	int isiz = 7;

	bg.setColor(slidercolor);
	bg.drawLine(sloc, getSize().height / 2 - isiz, sloc, getSize().height / 2 + isiz);
	bg.drawLine(sloc - 1, getSize().height / 2 - (isiz - 1), sloc - 1, getSize()
		.height / 2 + (isiz - 1));
	bg.drawLine(sloc + 1, getSize().height / 2 - (isiz - 1), sloc + 1, getSize()
		.height / 2 + (isiz - 1));

	// display the current value
	if (showValue) {
	    String tmp = "";
	    bg.setColor(valLabelcolor);

	    if (SF == 0) {
		tmp = String.valueOf(Math.round(value));
	    }// integer
	    else {
		tmp = round2sigfig(String.valueOf(value), SF);
	    }
	    w = fm.stringWidth(tmp);
	    bg.drawString(tmp, sloc - w / 2,
		    (getSize().height / 2 + isiz + hFont));

	}

	bg.setColor(leftLabelcolor);
	int i = left - 8 - wl;
	if (i < 0) {
	    i = 0;
	}
	bg.drawString(leftLabel, i, getSize().height / 2 + hFont / 4);

	bg.setColor(rightLabelcolor);
	bg.drawString(rightLabel, right + 8, getSize().height / 2 + hFont / 4);

	bg.setColor(topLabelcolor);
	w = fm.stringWidth(topLabel);
	bg.drawString(topLabel, (width - w) / 2, hFont);

	g.drawImage(buff_image, 0, 0, this);
	bg.dispose();

	// repaint the owning panel when the value has changed
	if (lastval != value) {
	    thePanel.repaint();
	}
    }

    @Override
    public void update(Graphics g) {
	paint(g); // all of screen gets painted -no clearing necessary
    }

    @Override
    public Dimension getPreferredSize() {
	return new Dimension(width, 60);
    }

    private String round2sigfig(String n, int sf) {
	// rounds string n to sf sig figs
	String nn = "";
	int e = 0;
	int j = 0;
	double factor = 1.0;
	double dd = Double.valueOf(n).doubleValue();
	int s = 1;

	// zero
	if (dd == 0.0) {
	    if (sf <= 1) {
		return "0";
	    }
	    nn = "0.";
	    while (nn.length() <= sf) {
		nn += "0";
	    }
	    return nn;
	}

	// negative number
	if (dd < 0.0) {
	    dd = -dd;
	    s = -1;
	}

	// find the power of 10
	while (dd >= 10.0) {
	    dd /= 10.0;
	    e++;
	    factor /= 10.0;
	}

	while (dd < 1.0) {
	    dd *= 10.0;
	    e--;
	    factor *= 10.0;
	}

	nn = String.valueOf(s * factor * Double.valueOf(n).doubleValue());

	// number might be an integer in string form
	// if there is no ".", insert it at the end of the string
	if (nn.indexOf(".") < 0) {
	    nn += ".";
	}

	// get more zeros than needed
	while (nn.length() <= sf + 2) {
	    nn += "0";
	}

	j = sf + 2;
	if (j > nn.length()) {
	    j = nn.length();
	}
	nn = nn.substring(0, j);

	// rounding to sf significant figures
	if (nn.charAt(sf + 1) >= '5') {
	    double r = 1.0;
	    for (int i = 0; i < sf - 1; i++) {
		r /= 10.0;
	    }
	    nn = String.valueOf(r + Double.valueOf(nn).doubleValue());
	}

	j = sf + 1;
	if (j > nn.length()) {
	    j = nn.length();
	}
	nn = nn.substring(0, j);

	// now - in case the rounding changed # digits in nn
	String z = String.valueOf(Double.valueOf(nn + "e" + e).doubleValue());

	if ((z.length() > sf + 1) && (Math.abs(e) >= 2) && !FONLY) {
	    if (s == -1) {
		return "-" + nn + "e" + e;
	    }
	    return nn + "e" + e;
	}

	// the string may lack a decimal point
	if (z.indexOf(".") < 0) {
	    z += ".";
	}

	// make sure there's enough digits to the right to get to the desired
	// sig fig
	while (z.length() <= sf) {
	    z += "0";
	}

	if (s == -1) {
	    return "-" + z;
	}

	return z;
    }
}
