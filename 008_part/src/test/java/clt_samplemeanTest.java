/*
 * Checks that a larger sample size n on the slider makes the plotted density of the sample mean
 * taller. The peak height is noted before the knob is dragged 80 pixels right, and the new y
 * maximum is then compared with sqrt(n/2π).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class clt_samplemeanTest
{
	@Test
	public void theNSliderNarrowsTheDensityOfTheSampleMean() throws Exception
	{
		clt_samplemean a = AppletHarness.start(new clt_samplemean(), 600, 450);
		slider_control nv = a.dd.nv;
		AppletHarness.paint(a.dp);
		double top1 = a.dp.p.ymax;

		int y = nv.getSize().height / 2;
		int x = AppletHarness.grab(nv, y, () -> nv.pressed);
		AppletHarness.slide(nv, y, x, x + 80);
		AppletHarness.paint(nv);
		AppletHarness.paint(a.dp);
		// The slider value is rounded to the nearest whole n.
		int n = (int) (nv.value + 0.5);
		assertTrue("n = " + n, n > 30);
		// the exponential mean's density and the normal curve N(1, 1/sqrt(n)) both peak near sqrt(n/2pi)
		double normalPeak = Math.sqrt(n / (2 * Math.PI));
		assertEquals(1.05 * normalPeak, a.dp.p.ymax, 0.05 * normalPeak);
		assertTrue(a.dp.p.ymax > 2 * top1);
	}
}
