/*
 * Checks the significance test applet's draw panel. It covers z, the P-value and the decision for
 * a typed sample mean under each alternative and after alpha is raised. It also checks that a
 * generated sample's mean appears in the field and is tested, that update caps n at 50, and that
 * reset restores the start values. Z and P are computed in paint, so they are read after a paint.
 */
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class statsigTest
{
	statsig a;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new statsig(), 750, 500);
		AppletHarness.paint(a.dp);
	}

	void test(String xbar) throws Exception
	{
		// Typing the mean and pressing showP hands it to the panel, and the paint that follows
		// computes Z and P.
		a.dc2.xbar.setText(xbar);
		AppletHarness.press(a.dc2.showP);
		AppletHarness.paint(a.dp);
	}

	void alphaUp() throws Exception
	{
		// A press at (8, 4) on the alpha control raises alpha by one step: 0.05 to 0.10, then 0.10
		// to 0.25.
		AppletHarness.mouse(a.dc.ac, MOUSE_PRESSED, 8, 4);
		AppletHarness.mouse(a.dc.ac, MOUSE_RELEASED, 8, 4);
		AppletHarness.paint(a.dc);
		AppletHarness.paint(a.dp);
	}

	@Test
	public void testGivesZPAndTheDecisionForEachAlternative() throws Exception
	{
		// mu0 0, sigma 1, n 10, xbar 0.5
		test("0.5");
		// z = 0.5 / (1 / sqrt 10) = 1.5811. Its upper-tail P of 0.0569 is above 0.05, so H0 is not
		// rejected, but below 0.10, so it is rejected once alpha is raised.
		assertEquals(1.5811, a.dp.Z, 0.0001);
		assertEquals(0.0569, a.dp.P, 0.00005);
		assertTrue(a.dp.decision().contains("not rejected"));
		alphaUp();
		assertEquals(0.10, a.dp.Alpha, 0);
		assertTrue(a.dp.decision().contains("is rejected"));

		AppletHarness.check(a.dc.lt, true);
		AppletHarness.paint(a.dp);
		// The lower-tail P is 1 - 0.0569, and the two-sided P is 2 * 0.0569.
		assertEquals(0.9431, a.dp.P, 0.00005);
		AppletHarness.check(a.dc.neq, true);
		AppletHarness.paint(a.dp);
		assertEquals(0.1138, a.dp.P, 0.00005);
	}

	@Test
	public void generateSamplePutsItsMeanIntoTheFieldAndTestsIt() throws Exception
	{
		a.dc2.mean.setText("2");
		AppletHarness.press(a.dc2.generate);
		AppletHarness.paint(a.dp);
		String t = a.dc2.xbar.getText();
		// The mean is rounded to three decimals so that it fits the field's six columns.
		assertTrue(t, t.length() <= 6);
		double xbar = Double.parseDouble(t);
		assertEquals(xbar, a.dp.Xbar, 0);
		// the mean of 10 draws from N(2, 1) lies within 6 standard errors of 2
		assertEquals(2, xbar, 6 / Math.sqrt(10));
		// With mu0 = 0, sigma = 1 and n = 10, z is xbar times sqrt 10.
		assertEquals(xbar * Math.sqrt(10), a.dp.Z, 1e-9);
	}

	@Test
	public void updateCapsNAt50() throws Exception
	{
		a.dc.tn.setText("80");
		a.dc.mean.setText("0.2");
		AppletHarness.press(a.dc.update);
		assertEquals("50", a.dc.tn.getText());
		test("0.5");
		assertEquals(50, a.dp.N, 0);
		// z = (0.5 - 0.2) / (1 / sqrt 50), with the capped n.
		assertEquals(0.3 * Math.sqrt(50), a.dp.Z, 1e-9);
	}

	@Test
	public void resetRestoresTheStartAndAlpha() throws Exception
	{
		alphaUp();
		alphaUp();
		assertEquals(0.25, a.dp.Alpha, 0);
		AppletHarness.check(a.dc.neq, true);
		a.dc.tn.setText("20");
		AppletHarness.press(a.dc.update);
		AppletHarness.press(a.dc.reset);
		assertEquals(0.05, a.dp.Alpha, 0);
		assertEquals(2, a.dp.Tail);
		assertEquals(10, a.dp.N, 0);
		// Reset also sets the field for the generating mean back to 0.
		assertEquals("0", a.dc2.mean.getText());
		test("0.5");
		assertEquals(0.0569, a.dp.P, 0.00005);
	}
}
