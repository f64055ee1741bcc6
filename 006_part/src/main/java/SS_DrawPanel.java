import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;

//-----------------------------------------------------//
//      class SS_DrawPanel                             //
//-----------------------------------------------------//

//----
// the z test of H0: mu = mu0 for a sample mean: the sampling distribution
// N(mu0, sigma/sqrt(n)) with the rejection region at level Alpha shaded,
// the sample mean marked, z, the P-value and the decision
//----
class SS_DrawPanel extends Panel {

	protected static final Color ColorXbar = new Color(220, 0, 0);

	statsig target;
	public int Tail = 2;		// 2: Ha mu > mu0, 1: Ha mu < mu0, 0: Ha mu != mu0
	public double Alpha = 0.05;

	double Mu0, Sigma, N;		// the test's H0 mean, sigma and n, taken from the controls by setVal
	double Xbar = Double.NaN;	// the sample mean tested; NaN: none yet
	double Z, P;			// its z and P-value

	StdNormalVar X = new StdNormalVar();

	plot p;
	private Font f;
	private Image buff_image = null;
	private Graphics bg;
	FontMetrics fm;

	public SS_DrawPanel(statsig target) {
		this.target = target;
		setBackground(Color.white);
	}

	// the controls' fields it reads: H0 mean, sigma, n, and the sample mean
	TextField[] fields() {
		return new TextField[] { target.dc.mean, target.dc.sigma, target.dc.tn, target.dc2.xbar };
	}

	// takes mu0, sigma and n from the controls
	void read() {
		TextField t[] = fields();
		eval e = new eval();
		e.eval(t[0].getText());
		Mu0 = e.doubleResult;
		Sigma = Double.valueOf(t[1].getText()).doubleValue();
		N = Double.valueOf(t[2].getText()).doubleValue();
	}

	public void setVal() {
		read();
		repaint();
	}

	// tests this sample mean
	public void newXbar(double xbar) {
		Xbar = xbar;
		repaint();
	}

	// draws a sample of n from N(trueMu, sigma) and tests its mean
	public void newSample(double trueMu) {
		int n = (int) N;
		double sum = 0;
		for (int i = 0; i < n; i++)
			sum += trueMu + Sigma * X.get();
		double xbar = Math.round(1000 * sum / n) / 1000.0;	// fits the field's 6 columns
		fields()[3].setText(String.valueOf(xbar));
		newXbar(xbar);
	}

	// z with an upper tail area of a
	static double zUpper(double a) {
		double lo = -10, hi = 10;
		while (hi - lo > 1e-7) {
			double m = (lo + hi) / 2;
			if (1 - NC_DrawPanel.Phi(m) > a) lo = m; else hi = m;
		}
		return lo;
	}

	// shades the rejection region at level Alpha and marks its critical values
	void region(Graphics g, double se) {
		double z = zUpper(Tail == 0 ? Alpha / 2 : Alpha);
		if (Tail != 2) {
			NC_DrawPanel.shade(g, p, Mu0, se, Double.NEGATIVE_INFINITY, Mu0 - z * se, NC_DrawPanel.ColorArea);
			NC_DrawPanel.mark(g, p, fm, Mu0 - z * se, Color.black);
		}
		if (Tail != 1) {
			NC_DrawPanel.shade(g, p, Mu0, se, Mu0 + z * se, Double.POSITIVE_INFINITY, NC_DrawPanel.ColorArea);
			NC_DrawPanel.mark(g, p, fm, Mu0 + z * se, Color.black);
		}
	}

	// what the test decides
	String decision() {
		return P < Alpha ? "     H0 is rejected at level " + Alpha : "     H0 is not rejected at level " + Alpha;
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		if (buff_image == null) {
			buff_image = createImage(getSize().width, getSize().height);
			f = new Font("SansSerif", Font.BOLD, 10);
			p = NC_DrawPanel.xAxis(25, getSize().width, getSize().height);
			read();
		}
		double se = Sigma / Math.sqrt(N);
		Z = (Xbar - Mu0) / se;
		if (Tail == 2) P = 1 - NC_DrawPanel.Phi(Z);
		if (Tail == 1) P = NC_DrawPanel.Phi(Z);
		if (Tail == 0) P = 2 * (1 - NC_DrawPanel.Phi(Math.abs(Z)));

		p.xmin = Mu0 - 4 * se;
		p.xmax = Mu0 + 4 * se;
		if (Xbar - se < p.xmin) p.xmin = Xbar - se;
		if (Xbar + se > p.xmax) p.xmax = Xbar + se;
		p.ymin = 0;
		p.ymax = 1.1 * NC_DrawPanel.density(0, se, 0);

		bg = buff_image.getGraphics();
		bg.setFont(f);
		fm = bg.getFontMetrics(f);
		bg.setColor(Color.white);
		bg.fillRect(0, 0, getSize().width, getSize().height);
		p.pDrawAxis(bg);
		bg.setClip(0, 0, getSize().width, getSize().height);
		region(bg, se);
		NC_DrawPanel.curve(bg, p, Mu0, se, NC_DrawPanel.ColorCurve);
		p.pDrawAxisNumbers(bg, fm);
		bg.setClip(0, 0, getSize().width, getSize().height);

		String s = "Enter a sample mean, or generate a sample";
		if (!Double.isNaN(Xbar)) {
			NC_DrawPanel.mark(bg, p, fm, Xbar, ColorXbar);
			s = "z = " + NC_DrawPanel.format(Z, 3) + "     P = " + NC_DrawPanel.format(P, 4) + decision();
		}
		bg.setColor(Color.black);
		bg.drawString(s, p.xLeft, 15);

		g.drawImage(buff_image, 0, 0, this);
		bg.dispose();
	}
}
