/*
 * Drives the confidence interval applet through a test harness. It presses the sample and reset
 * buttons, switches the level checkboxes and repaints the draw panel. It then checks the hit,
 * total and percent fields against the values in the panel's s array. Each test starts from a
 * freshly started applet that has been painted once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ConfidenceIntervalTest
{
	ConfidenceInterval ci;
	CI_DrawPanel dp;

	@Before
	public void startApplet() throws Exception
	{
		ci = AppletHarness.start(new ConfidenceInterval(), 650, 450);
		dp = ci.dp;
		AppletHarness.paint(dp);
	}

	int hit() { return Integer.parseInt(ci.dc.hitField.getText()); }
	int total() { return Integer.parseInt(ci.dc.totalField.getText()); }

	/** hits an interval mean +/- z must have, up to the pixel at its ends */
	void assertHits(double z) throws Exception
	{
		AppletHarness.paint(dp);
		int sure = 0, edge = 0;
		// Looks at no more than 50 entries of s, stopping at the END marker. An entry whose size
		// is below z - 0.03 must be a hit. One within 0.03 of z may go either way, since the
		// interval's end falls on a pixel. For z = 1.96, 1.90 is a sure hit, 1.95 is an edge case
		// and 2.00 is not counted.
		for (int i = 0; i < 50 && dp.s[i] != CI_DrawPanel.END; i++) {
			double d = Math.abs(dp.s[i]);
			if (d < z - 0.03) sure++;
			else if (d <= z + 0.03) edge++;
		}
		assertTrue(hit() + " hits, expected " + sure + " (+" + edge + ")", hit() >= sure && hit() <= sure + edge);
		// The percent field must show hits over total, rounded half up; for example, 47 of 50
		// gives 94.
		assertEquals(String.valueOf((int) (.5 + 100.0 * hit() / total())), ci.dc.percentField.getText());
	}

	@Test
	public void sampleDrawsOneIntervalAndCountsIt() throws Exception
	{
		AppletHarness.press(ci.dc.b);
		assertEquals(1, total());
		assertHits(1.96);
		AppletHarness.press(ci.dc.b);
		assertEquals(2, total());
		assertHits(1.96);
	}

	@Test
	public void sample50AndLevelChangeRecountHits() throws Exception
	{
		AppletHarness.press(ci.dc.b50);
		assertEquals(50, total());
		assertHits(1.96);
		// The confidence level checkboxes are the applet's third component.
		CI_DrawInterval levels = (CI_DrawInterval) ci.getComponent(2);
		AppletHarness.check(levels.c80, true);
		assertEquals(50, total());
		// Changing the level recounts the hits of the same 50 intervals against the 80% z, and the
		// total stays the same.
		assertHits(1.282);
		AppletHarness.check(levels.c99, true);
		assertHits(2.576);
	}

	@Test
	public void repaintingDoesNotCountMissesAgain() throws Exception
	{
		AppletHarness.press(ci.dc.b50);
		AppletHarness.paint(dp);
		int hits = hit();
		// Extra paints must not change the hit count, so painting must not count misses a second
		// time.
		for (int i = 0; i < 3; i++)
			AppletHarness.paint(dp);
		assertEquals(hits, hit());
		assertEquals(50, total());
	}

	@Test
	public void resetClearsTheCounts() throws Exception
	{
		AppletHarness.press(ci.dc.b50);
		AppletHarness.press(ci.dc.r);
		AppletHarness.paint(dp);
		assertEquals("0", ci.dc.hitField.getText());
		assertEquals("0", ci.dc.totalField.getText());
		assertEquals("0", ci.dc.percentField.getText());
	}
}
