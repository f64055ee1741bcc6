/*
 * Tests the basketball shooting applet, started with the Null_Hypothesis parameter that sets H0. A
 * shoot run takes the typed number of shots, and Y holds the running percent of hits after each
 * shot. Other tests cover choosing a new shooter, the two line checkboxes and a run longer than Y
 * holds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;

import org.junit.Test;

public class basketballTest
{
	static basketball start(String h0) throws Exception
	{
		basketball a = AppletHarness.start(new basketball(), 620, 420, "Null_Hypothesis", h0);
		AppletHarness.paint(a.dp);
		return a;
	}

	static BB_DrawControls controls(basketball a)
	{
		// The controls are the applet's third child component.
		return (BB_DrawControls) a.getComponent(2);
	}

	@Test
	public void shootTakesNShotsAndPlotsTheRunningPercent() throws Exception
	{
		basketball a = start("80");
		assertEquals(80, a.H0);
		controls(a).nshots.setText("3");
		AppletHarness.press(controls(a).shoot);
		AppletHarness.waitUntil(() -> a.n == 3 && a.stopped, 30);
		assertEquals(3, a.hits + a.misses);
		assertEquals(3, a.dc.total);
		// Running percent after three shots: 100·hits/3 rounded half up, so 2 hits gives 67.
		assertEquals((int) (0.5 + 100.0 * a.hits / 3), (int) a.Y[2]);
		assertEquals(a.dc.phits, (int) a.Y[2]);
	}

	@Test
	public void newShooterResetsAndPicksATruePercent() throws Exception
	{
		basketball a = start("65");
		assertEquals(65, a.H0);
		for (int i = 0; i < 10; i++) {
			a.done();
			AppletHarness.press(controls(a).newShooter);
			assertEquals(0, a.n);
			assertEquals(0, a.hits + a.misses);
			// Each new shooter's true percent is either 80 or from 30 to 70; ten draws check that
			// range.
			assertTrue("p = " + a.p, a.p == 80 || a.p >= 30 && a.p <= 70);
		}
	}

	@Test
	public void showCheckboxesDrawTheTrueAndNullLines() throws Exception
	{
		basketball a = start("70");
		a.p = 40;
		Checkbox sm = controls(a).cSM, h0 = controls(a).cH0;
		AppletHarness.check(sm, true);
		AppletHarness.check(h0, true);
		assertTrue(a.dp.showLine && a.dp.showH0);
		java.awt.image.BufferedImage im = AppletHarness.snapshot(a.dp);
		int x = a.dp.p.xRight - 20;
		// The true-percent line sits at my·40 + by in green and the H0 line at my·70 + by in blue,
		// checked 20 pixels inside the right edge.
		assertEquals(basketball.Colorgreen.getRGB(), im.getRGB(x, (int) (a.dp.p.my * 40 + a.dp.p.by)));
		assertEquals(java.awt.Color.blue.getRGB(), im.getRGB(x, (int) (a.dp.p.my * 70 + a.dp.p.by)));
	}

	@Test
	public void thePlotGoesOnPastTheShotsItHolds() throws Exception
	{
		basketball a = start("80");
		// Fifty more shots than Y holds, all hits, recorded by calling done directly; n keeps
		// counting and the last slot of Y must still read 100.
		for (int i = 0; i < a.Y.length + 50; i++) {
			a.hits++;
			a.done();
		}
		AppletHarness.paint(a.dp);
		assertEquals(a.Y.length + 50, a.n);
		assertEquals(100, (int) a.Y[a.Y.length - 1]);
	}
}
