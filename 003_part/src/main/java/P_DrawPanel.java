import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

//-----------------------------------------------------//
//      class P_DrawPanel                              //
//-----------------------------------------------------//

//----
// the power of the z test: the sampling distributions of the sample mean
// under H0 and under the alternative mean, the rejection region at level
// alpha shaded under the H0 curve and the power under the alternative curve
// (drawn with NormalCurve's routines)
//----
class P_DrawPanel extends Panel {

	// z(alpha) and z(alpha/2) for P_wControls.alphaVals
	protected static final double z1[] = { 3.0902, 2.3263, 1.6449, 1.2816, 0.6745, 0 };
	protected static final double z2[] = { 3.2905, 2.5758, 1.9600, 1.6449, 1.1503, 0.6745 };

	protected static final Color ColorH0 = Color.blue;
	protected static final Color ColorHa = new Color(220, 0, 0);
	protected static final Color ColorAlpha = new Color(160, 180, 255);
	protected static final Color ColorPower = new Color(255, 180, 180);

	power target;
	public int Tail = 2;		// 2: Ha mu > mu0, 1: Ha mu < mu0, 0: Ha mu != mu0
	public double Mean = -1;	// the H0 mean the axis is laid out for; -1: lay it out anew
	public double Power;		// the power last drawn

	plot p;
	private Font f;
	private Image buff_image = null;
	private Graphics bg;
	private FontMetrics fm;

	public P_DrawPanel(power target) {
		this.target = target;
		setBackground(Color.white);
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		if (buff_image == null) {
			buff_image = createImage(getSize().width, getSize().height);
			f = new Font("SansSerif", Font.BOLD, 10);
			p = new plot(0, 30, getSize().width, getSize().height - 10);
			p.xLeft = 20;
			p.xRight = getSize().width - 20;
			p.pType = 1;
			p.xtic = 0;
			p.ytic = 0;
			p.FILLPLOT = false;
		}

		double mu0, sigma, n, mua;
		try {
			mu0 = Double.valueOf(target.dc.mean.getText()).doubleValue();
			sigma = Double.valueOf(target.dc.sigma.getText()).doubleValue();
			n = Double.valueOf(target.dc.tn.getText()).doubleValue();
			mua = Double.valueOf(target.wc.altmean.getText()).doubleValue();
		} catch (Exception ex) {
			return;
		}
		int a = (int) target.wc.ac.value;	// alpha = P_wControls.alphaVals[a]
		double se = sigma / Math.sqrt(n);

		// lay the axis out anew for a new H0 mean or when the curves leave it
		double lo = Math.min(mu0, mua) - 4 * se, hi = Math.max(mu0, mua) + 4 * se;
		if (Mean != mu0 || lo < p.xmin || hi > p.xmax) {
			Mean = mu0;
			p.xmin = lo;
			p.xmax = hi;
		}
		p.ymin = 0;
		p.ymax = 1.15 * NC_DrawPanel.density(0, se, 0);

		// critical values and the power
		double cl = Double.NEGATIVE_INFINITY, cu = Double.POSITIVE_INFINITY;
		if (Tail == 2) cu = mu0 + z1[a] * se;
		if (Tail == 1) cl = mu0 - z1[a] * se;
		if (Tail == 0) { cl = mu0 - z2[a] * se; cu = mu0 + z2[a] * se; }
		Power = NC_DrawPanel.Phi((cl - mua) / se) + 1 - NC_DrawPanel.Phi((cu - mua) / se);

		bg = buff_image.getGraphics();
		bg.setFont(f);
		fm = bg.getFontMetrics(f);
		bg.setColor(Color.white);
		bg.fillRect(0, 0, getSize().width, getSize().height);

		NC_DrawPanel.shade(bg, p, mua, se, Double.NEGATIVE_INFINITY, cl, ColorPower);
		NC_DrawPanel.shade(bg, p, mua, se, cu, Double.POSITIVE_INFINITY, ColorPower);
		NC_DrawPanel.shade(bg, p, mu0, se, Double.NEGATIVE_INFINITY, cl, ColorAlpha);
		NC_DrawPanel.shade(bg, p, mu0, se, cu, Double.POSITIVE_INFINITY, ColorAlpha);
		NC_DrawPanel.curve(bg, p, mu0, se, ColorH0);
		NC_DrawPanel.curve(bg, p, mua, se, ColorHa);
		bg.setClip(0, 0, getSize().width, getSize().height);
		p.pDrawAxis(bg);
		bg.setClip(0, 0, getSize().width, getSize().height);
		if (Tail != 2) NC_DrawPanel.mark(bg, p, fm, cl, Color.black);
		if (Tail != 1) NC_DrawPanel.mark(bg, p, fm, cu, Color.black);

		bg.setColor(Color.black);
		bg.drawString("Power = " + NC_DrawPanel.format(Power, 4), p.xLeft, 15);
		bg.setColor(ColorH0);
		bg.drawString("H0 (alpha = " + P_wControls.alphaStrs[a] + ")", p.xLeft + 120, 15);
		bg.setColor(ColorHa);
		bg.drawString("alternative", p.xLeft + 260, 15);

		g.drawImage(buff_image, 0, 0, this);
		bg.dispose();
	}
}
