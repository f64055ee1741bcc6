/*
 * Tests the P-value applet at null mean 0, sigma 1 and n 10, where P follows the chosen
 * alternative and the draw panel shades the area beyond the sample mean. For x̄ = −0.4, z ≈
 * −1.265: the upper tail is 1 − Φ(z) ≈ 0.897, the lower tail ≈ 0.103 and both tails ≈ 0.206.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class pvalueTest
{
	pvalue a;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new pvalue(), 750, 500);
		AppletHarness.paint(a.dp);
	}

	@Test
	public void showPForEachAlternative() throws Exception
	{
		a.dc2.xbar.setText("-0.4");
		AppletHarness.press(a.dc2.showP);
		AppletHarness.paint(a.dp);
		// mu0 0, sigma 1, n 10: z = -1.265
		assertEquals(-1.2649, a.dp.Z, 0.0001);
		assertEquals(0.8970, a.dp.P, 0.00005);
		AppletHarness.check(a.dc.lt, true);
		AppletHarness.paint(a.dp);
		assertEquals(0.1030, a.dp.P, 0.00005);
		AppletHarness.check(a.dc.neq, true);
		AppletHarness.paint(a.dp);
		assertEquals(0.2059, a.dp.P, 0.00005);
		// the shaded area beyond the sample mean, in both tails
		java.awt.image.BufferedImage im = AppletHarness.snapshot(a.dp);
		int y = a.dp.p.yBottom - 2;
		// With both tails, the shading covers below −0.4 and above 0.4, so ±0.6 is shaded and 0.2
		// is white, 2 pixels above the axis.
		assertEquals(NC_DrawPanel.ColorArea.getRGB(), im.getRGB((int) (a.dp.p.mx * -0.6 + a.dp.p.bx), y));
		assertEquals(NC_DrawPanel.ColorArea.getRGB(), im.getRGB((int) (a.dp.p.mx * 0.6 + a.dp.p.bx), y));
		assertEquals(java.awt.Color.white.getRGB(), im.getRGB((int) (a.dp.p.mx * 0.2 + a.dp.p.bx), y));
	}

	@Test
	public void generateSampleShowsItsP() throws Exception
	{
		a.dc2.mean.setText("-1");
		AppletHarness.press(a.dc2.generate);
		AppletHarness.paint(a.dp);
		double xbar = Double.parseDouble(a.dc2.xbar.getText());
		assertEquals(xbar, a.dp.Xbar, 0);
		// The generated mean must lie within 6/sqrt(10), six standard errors, of −1; its P is the
		// upper tail 1 − Φ(x̄·sqrt(10)).
		assertEquals(-1, xbar, 6 / Math.sqrt(10));
		assertEquals(1 - NC_DrawPanel.Phi(xbar * Math.sqrt(10)), a.dp.P, 1e-9);
	}
}
