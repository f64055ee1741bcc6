/*
 * Tests the normal-curve applet's draw panel and its controls. Presses and drags on the plot set
 * the cut point X, and the tail area is read back from Area after a paint. The mean and standard
 * deviation come from text fields through the update button. pick turns an x value into a pixel
 * with the plot's own linear map, 20 pixels above the bottom axis. The last two tests call the
 * eval expression reader directly.
 */
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class NormalCurveTest
{
	NormalCurve a;
	NC_DrawPanel dp;
	NC_DrawControls dc;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new NormalCurve(), 650, 450);
		dp = a.displayPanel;
		// The controls are the applet's second child component.
		dc = (NC_DrawControls) a.getComponent(1);
		// The first paint creates the plot p, whose mapping pick needs.
		AppletHarness.paint(dp);
	}

	/** presses on the plot at the pixel of x */
	void pick(double x) throws Exception
	{
		AppletHarness.mouse(dp, MOUSE_PRESSED, (int) Math.round(dp.p.mx * x + dp.p.bx), dp.p.yBottom - 20);
		AppletHarness.paint(dp);
	}

	void update(String mean, String sd) throws Exception
	{
		dc.meanField.setText(mean);
		dc.stddevField.setText(sd);
		AppletHarness.press(dc.updateButton);
		AppletHarness.paint(dp);
	}

	@Test
	public void oneTailAndTwoTailsBeyondZ196() throws Exception
	{
		pick(1.96);
		assertEquals(1.96, dp.X, 0.01);
		// Two tails beyond |z| = 1.96 give 2(1 − Φ(1.96)) ≈ 0.05; with two tails unchecked, the
		// upper tail alone is exactly half of that.
		assertEquals(0.05, dp.Area, 0.0015);
		double two = dp.Area;
		AppletHarness.check(dc.twoTailBox, false);
		AppletHarness.paint(dp);
		assertEquals(two / 2, dp.Area, 1e-12);
		// a point below the mean: its lower tail
		pick(-1.96);
		assertEquals(0.025, dp.Area, 0.001);
	}

	@Test
	public void aDragMovesTheCutPoint() throws Exception
	{
		pick(1.0);
		double first = dp.Area;
		int y = dp.p.yBottom - 20;
		AppletHarness.mouse(dp, MOUSE_DRAGGED, (int) Math.round(dp.p.mx * 2.0 + dp.p.bx), y);
		AppletHarness.paint(dp);
		assertEquals(2.0, dp.X, 0.01);
		assertTrue(dp.Area < first);
		// For mean 0 and sd 1, x = 2 gives two tails 2(1 − Φ(2)) ≈ 0.0455.
		assertEquals(0.0455, dp.Area, 0.001);
	}

	@Test
	public void updateMovesTheCurveUnderTheCutPoint() throws Exception
	{
		pick(1.96);
		double x = dp.X;
		update("1", "2");
		assertEquals(1, dp.Mean, 0);
		assertEquals(2, dp.StdDev, 0);
		assertEquals(x, dp.X, 0);
		// z = (1.96 - 1)/2 = 0.48: two tails 0.63
		assertEquals(0.631, dp.Area, 0.005);
		// The x range is mean ± 4 sd, so 1 − 8 = −7.
		assertEquals(-7.0, dp.p.xmin, 1e-12);
		// a standard deviation that is not positive leaves the curve as it was
		update("1", "0");
		// The panel keeps its previous curve when the standard deviation is not above zero.
		assertEquals(2, dp.StdDev, 0);
	}

	@Test
	public void lettersInTheFieldsAreStrippedBeforeTheyReachThePanel() throws Exception
	{
		update("1a0", "1");
		// Letters are dropped from the field before it is read, so 1a0 becomes 10 and x3 becomes
		// 3.
		assertEquals("10", dc.meanField.getText());
		assertEquals(10, dp.Mean, 0);
		update("-2", "x3");
		assertEquals("3", dc.stddevField.getText());
		assertEquals(-2, dp.Mean, 0);
		assertEquals(3, dp.StdDev, 0);
	}

	@Test
	public void aMeanThatIsNotOneNumberLeavesTheCurve() throws Exception
	{
		update("1.2.3", "1");
		// 1.2.3 is not one number, so the mean stays at its starting 0.
		assertEquals(0, dp.Mean, 0);
	}

	static eval eval(String s)
	{
		eval e = new eval();
		e.eval(s);
		return e;
	}

	@Test
	public void evalReadsErfAndRefusesWhatItCannotRead()
	{
		// erf(1) ≈ 0.8427 and erfc(1) = 1 − erf(1) ≈ 0.1573; a chained power and a one-argument
		// atan2 are reported through the error flag.
		assertEquals(0.8427, eval("erf(1)").doubleResult, 1e-4);
		assertEquals(0.1573, eval("erfc(1)").doubleResult, 1e-4);
		assertTrue(eval("2^3^2").error);
		assertTrue(eval("atan2(1)").error);
	}

	/**
	 * The timeout fails the test if reading these inputs takes more than five seconds.
	 */
	@Test(timeout = 5000)
	public void evalFlagsResultsThatAreNoNumber()
	{
		assertTrue(eval("ln(-1)").error);
		// ln(−1) and 10^400 have no finite double result, so both set error; 0.001 comes back from
		// a fresh reader as 1.00e-3.
		assertTrue(eval("10^400").error);
		assertEquals("1.00e-3", eval("0.001").result);
	}
}
