/*
 * Checks the power that the power applet's draw panel computes. It covers each of the three
 * alternatives, a change of alpha, an update that caps n at 50 and a reset. Power is read from the
 * panel's Power field right after a paint.
 */
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class powerTest
{
	power a;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new power(), 700, 450);
		AppletHarness.paint(a.dp);
	}

	double power() throws Exception
	{
		// Power is computed only inside paint, so each read repaints first.
		AppletHarness.paint(a.dp);
		return a.dp.Power;
	}

	@Test
	public void powerForEachAlternative() throws Exception
	{
		// mu0 0, sigma 1, n 10, alternative mean 0.316, alpha 0.05
		assertEquals(0.2593, power(), 0.00005);
		// The lt box chooses Ha mu < mu0 and sets Tail to 1. With the alternative mean above mu0,
		// the power falls to 0.0041.
		AppletHarness.check(a.dc.lt, true);
		assertEquals(1, a.dp.Tail);
		assertEquals(0.0041, power(), 0.00005);
		AppletHarness.check(a.dc.neq, true);
		assertEquals(0.1699, power(), 0.00005);
	}

	@Test
	public void theAlphaControlChangesThePower() throws Exception
	{
		// A press at (8, 4) on the alpha control steps alpha from 0.05 up to 0.10, which raises
		// the upper-tail power to 0.3888.
		AppletHarness.mouse(a.wc.ac, MOUSE_PRESSED, 8, 4);
		AppletHarness.mouse(a.wc.ac, MOUSE_RELEASED, 8, 4);
		AppletHarness.paint(a.wc);
		assertEquals("0.10", a.wc.alpha.getText());
		assertEquals(0.3888, power(), 0.00005);
	}

	@Test
	public void updateCapsNAt50AndBringsTheHaFieldsInStep() throws Exception
	{
		a.dc.tn.setText("80");
		a.dc.mean.setText("0.1");
		AppletHarness.press(a.ec.update);
		assertEquals("50", a.dc.tn.getText());
		assertEquals("0.1", a.dc.tgt.getText());
		assertEquals("0.1", a.dc.tneq.getText());
		// mu0 0.1, n 50: c = 0.1 + 1.6449 sigma/sqrt(50)
		double se = 1 / Math.sqrt(50), z = (0.1 + 1.6449 * se - 0.316) / se;
		// The expected power is the upper tail beyond z, written as Phi(-z) through erf: 0.5 * (1
		// + erf(-z / sqrt 2)).
		assertEquals(0.5 * (1 + NC_DrawPanel.e.erf(-z / Math.sqrt(2))), power(), 0.00005);
	}

	@Test
	public void resetRestoresTheStart() throws Exception
	{
		AppletHarness.check(a.dc.neq, true);
		a.dc.tn.setText("30");
		a.wc.altmean.setText("1");
		AppletHarness.press(a.ec.update);
		AppletHarness.press(a.ec.reset);
		assertEquals(2, a.dp.Tail);
		assertEquals("10", a.dc.tn.getText());
		assertEquals(0.2593, power(), 0.00005);
	}
}
