import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class clt_binomialTest
{
	/** drags a slider's knob by dx pixels and lets it and the plot repaint */
	static void slide(slider_control s, int dx) throws Exception
	{
		int y = s.getSize().height / 2;
		// grab returns the knob's x once the slider reports it is pressed.
		int x = AppletHarness.grab(s, y, () -> s.pressed);
		AppletHarness.slide(s, y, x, x + dx);
		AppletHarness.paint(s);
	}

	@Test
	public void slidersRedrawTheBinomialAndItsNormalCurve() throws Exception
	{
		clt_binomial a = AppletHarness.start(new clt_binomial(), 600, 450);
		clt_binomial_DrawData dd = a.dd;
		AppletHarness.paint(a.dp);
		assertEquals(10, Math.round(dd.nv.value));
		// At the start n is 10, so the axis ends at 11.
		assertEquals(11.0, a.dp.p.xmax, 0);

		slide(dd.nv, 60);
		slide(dd.pv, -60);
		int n = (int) (dd.nv.value + 0.5);
		double p = dd.pv.value;
		assertNotEquals(10, n);
		assertNotEquals(0.7, p, 0.01);
		AppletHarness.paint(a.dp);
		// the axis runs from -1 to n + 1, the plot's top is 5% above the normal curve's peak at n*p
		assertEquals(n + 1, a.dp.p.xmax, 0);
		double sigma = Math.sqrt(n * p * (1 - p));
		// The normal peak is 1/(sigma sqrt(2 pi)), with a tolerance of 1% of ymax.
		assertEquals(1.05 / (sigma * Math.sqrt(2 * Math.PI)), a.dp.p.ymax, 0.01 * a.dp.p.ymax);
	}
}
