import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

//-----------------------------------------------------//
//      class NC_DrawPanel                             //
//-----------------------------------------------------//

//----
// the normal curve N(mean, sd) and the area beyond a point picked with
// the mouse: one tail, or both tails beyond |z|. Its static routines draw
// and shade normal curves for the other test panels too.
//----
class NC_DrawPanel extends Panel implements MouseListener, MouseMotionListener {

	protected static final Color ColorCurve = Color.blue;
	protected static final Color ColorArea = new Color(160, 180, 255);

	static eval e = new eval();

	public double Mean = 0, StdDev = 1;
	public boolean TwoTail = true;
	public double X = Double.NaN;	// the cut point, in units of x; NaN: none picked yet
	public double Area;		// the tail area shown

	plot p;
	private Font f;
	private Image buff_image = null;
	private Graphics bg;
	private FontMetrics fm;

	public NC_DrawPanel() {
		setBackground(Color.white);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	public void setTwoTail(boolean b) {
		TwoTail = b;
		repaint();
	}

	public void setMeanStdDev(double mean, double sd) {
		if (sd <= 0) return;
		Mean = mean;
		StdDev = sd;
		repaint();
	}

	// a plot with a numbered x axis only, from x = 30 to width - 30
	static plot xAxis(int top, int width, int height) {
		plot p = new plot(0, top, width, height);
		p.xLeft = 30;
		p.xRight = width - 30;
		p.pType = 0;
		p.xtic = 9;
		p.ytic = 0;
		p.FONLY = true;
		p.AXISNUMSIGFIG = 3;
		return p;
	}

	// the standard normal distribution function
	static double Phi(double z) {
		return 0.5 * e.erfc(-z / Math.sqrt(2));
	}

	// the density of N(m, sd) at x
	static double density(double m, double sd, double x) {
		double z = (x - m) / sd;
		return Math.exp(-0.5 * z * z) / (sd * Math.sqrt(2 * Math.PI));
	}

	// draws the density of N(m, sd) across the plot; sets the plot's mapping
	static void curve(Graphics g, plot p, double m, double sd, Color c) {
		int N = p.xRight - p.xLeft + 1;
		double X[] = new double[N], Y[] = new double[N];
		for (int i = 0; i < N; i++) {
			X[i] = p.xmin + i * (p.xmax - p.xmin) / (N - 1);
			Y[i] = density(m, sd, X[i]);
		}
		p.lineColor = c;
		p.dSymbol = -1;
		p.pDrawPlot(g, X, Y, N);
	}

	// fills the area under the density of N(m, sd) from x = a to x = b
	static void shade(Graphics g, plot p, double m, double sd, double a, double b, Color c) {
		p.mapX(0);
		p.mapY(0);
		int x0 = (int) Math.max(p.xLeft, p.mx * a + p.bx), x1 = (int) Math.min(p.xRight, p.mx * b + p.bx);
		if (x1 <= x0) return;
		int n = x1 - x0 + 1;
		int xs[] = new int[n + 2], ys[] = new int[n + 2];
		for (int i = 0; i < n; i++) {
			xs[i] = x0 + i;
			ys[i] = (int) (p.my * density(m, sd, (x0 + i - p.bx) / p.mx) + p.by);
		}
		xs[n] = x1; ys[n] = p.yBottom;
		xs[n + 1] = x0; ys[n + 1] = p.yBottom;
		g.setColor(c);
		g.fillPolygon(xs, ys, n + 2);
	}

	// marks x with a line from the axis up and its value below the axis
	static void mark(Graphics g, plot p, FontMetrics fm, double x, Color c) {
		int xp = (int) (p.mx * x + p.bx);
		g.setColor(c);
		g.drawLine(xp, p.yTop, xp, p.yBottom + 4);
		String s = format(x, 3);
		g.drawString(s, xp - fm.stringWidth(s) / 2, p.yBottom + 4 + fm.getHeight());
	}

	// x with the given number of decimals
	static String format(double x, int decimals) {
		e.fmt = 'f';
		e.precision = decimals;
		return e.format(x);
	}

	// picks the cut point under the mouse
	void pick(MouseEvent evt) {
		if (p != null && p.inPlotRect(evt.getX(), evt.getY())) {
			X = p.mapX(evt.getX());
			repaint();
		}
	}

	public void mousePressed(MouseEvent evt) { pick(evt); }
	public void mouseDragged(MouseEvent evt) { pick(evt); }
	public void mouseReleased(MouseEvent evt) { }
	public void mouseClicked(MouseEvent evt) { }
	public void mouseEntered(MouseEvent evt) { }
	public void mouseExited(MouseEvent evt) { }
	public void mouseMoved(MouseEvent evt) { }

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		if (buff_image == null) {
			buff_image = createImage(getSize().width, getSize().height);
			f = new Font("SansSerif", Font.BOLD, 10);
			p = xAxis(30, getSize().width, getSize().height - 10);
		}
		p.xmin = Mean - 4 * StdDev;
		p.xmax = Mean + 4 * StdDev;
		p.ymin = 0;
		p.ymax = 1.1 * density(0, StdDev, 0);

		bg = buff_image.getGraphics();
		bg.setFont(f);
		fm = bg.getFontMetrics(f);
		bg.setColor(Color.white);
		bg.fillRect(0, 0, getSize().width, getSize().height);
		p.pDrawAxis(bg);
		bg.setClip(0, 0, getSize().width, getSize().height);

		String s = "Press on the plot to pick a point";
		if (!Double.isNaN(X)) {
			double z = (X - Mean) / StdDev, a = Math.abs(z);
			if (TwoTail) {
				Area = 2 * (1 - Phi(a));
				shade(bg, p, Mean, StdDev, Double.NEGATIVE_INFINITY, Mean - a * StdDev, ColorArea);
				shade(bg, p, Mean, StdDev, Mean + a * StdDev, Double.POSITIVE_INFINITY, ColorArea);
			} else if (z >= 0) {
				Area = 1 - Phi(z);
				shade(bg, p, Mean, StdDev, X, Double.POSITIVE_INFINITY, ColorArea);
			} else {
				Area = Phi(z);
				shade(bg, p, Mean, StdDev, Double.NEGATIVE_INFINITY, X, ColorArea);
			}
			s = "x = " + format(X, 3) + "     z = " + format(z, 3) + "     area = " + format(Area, 4);
		}
		curve(bg, p, Mean, StdDev, ColorCurve);
		p.pDrawAxisNumbers(bg, fm);
		bg.setClip(0, 0, getSize().width, getSize().height);
		bg.setColor(Color.black);
		bg.drawString(s, p.xLeft, 15);

		g.drawImage(buff_image, 0, 0, this);
		bg.dispose();
	}
}
