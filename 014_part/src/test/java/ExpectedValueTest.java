/*
 * Tests the dice applet: plus and minus set the number of dice, and roll types a roll count,
 * presses Roll and waits, with a limit of 60, for the stopped flag. After a run, dd.T holds each
 * roll's total, dd.A holds the running average of those totals and dd.theDice holds the faces of
 * the last roll.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ExpectedValueTest
{
	ExpectedValue a;
	EV_DrawControls dc;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new ExpectedValue(), 600, 420);
		// The controls are the applet's third child component.
		dc = (EV_DrawControls) a.getComponent(2);
	}

	void roll(String n) throws Exception
	{
		dc.nrolls.setText(n);
		AppletHarness.press(dc.roll);
		AppletHarness.waitUntil(() -> a.stopped, 60);
	}

	@Test
	public void rollingKDiceNTimesKeepsTheRunningAverage() throws Exception
	{
		AppletHarness.press(dc.plus);
		AppletHarness.press(dc.plus);
		// Starting from one die, two presses give three dice, so each total lies from 3 to 18.
		assertEquals(3, a.ndice);
		roll("4");
		assertEquals(4, a.croll);
		double sum = 0;
		for (int i = 0; i < 4; i++) {
			assertTrue("total " + a.dd.T[i], a.dd.T[i] >= 3 && a.dd.T[i] <= 18);
			sum += a.dd.T[i];
			// A[i] must be the mean of the first i + 1 totals; for example, totals 10 and 12 give
			// 11 at index 1.
			assertEquals(sum / (i + 1), a.dd.A[i], 1e-12);
		}
		// the last roll's dice stay shown with their total
		assertEquals(a.dd.theDice[0] + a.dd.theDice[1] + a.dd.theDice[2], (int) a.dd.T[3]);
	}

	@Test
	public void theLastRollStaysShownAfterALongRun() throws Exception
	{
		roll("12");
		assertEquals(12, a.croll);
		AppletHarness.paint(a.dd);
		// the next paint draws the dice and their total, not the blank rolling die
		assertFalse("counter " + a.dd.counter, a.dd.counter > 0 && a.dd.counter < 10);
		assertEquals(a.dd.theDice[0], (int) a.dd.T[11]);
	}

	@Test
	public void diceStayWithinOneToTen() throws Exception
	{
		// Twelve presses each way check the bounds: the count stops at 10 going up and at 1 going
		// down.
		for (int i = 0; i < 12; i++)
			AppletHarness.press(dc.plus);
		assertEquals(10, a.ndice);
		for (int i = 0; i < 12; i++)
			AppletHarness.press(dc.minus);
		assertEquals(1, a.ndice);
	}

	@Test
	public void showMeanShowRollTotalsAndReset() throws Exception
	{
		roll("3");
		AppletHarness.check(dc.cSM, true);
		AppletHarness.check(dc.cRT, true);
		assertTrue(a.showMean && a.showRollTotals);
		java.awt.image.BufferedImage im = AppletHarness.snapshot(a.dp);
		// With one die the mean line is at y = 3.5, drawn in green 5 pixels inside the right edge.
		assertEquals(ExpectedValue.Colorgreen.getRGB(), im.getRGB(a.dp.p.xRight - 5, (int) (a.dp.p.my * 3.5 + a.dp.p.by)));

		dc.nrolls.setText("7");
		AppletHarness.press(dc.plus);
		// Reset returns the roll count, the dice count, the roll field and both show options to
		// their starting values, even after plus and a new typed count.
		AppletHarness.press(dc.reset);
		assertEquals(0, a.croll);
		assertEquals(1, a.ndice);
		assertEquals("1", dc.nrolls.getText());
		assertFalse(a.showMean || a.showRollTotals || dc.cSM.getState());
	}
}
