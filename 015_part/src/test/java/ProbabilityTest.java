/*
 * Tests the coin-tossing applet: reset sets the probability of heads, and toss types a count,
 * presses the toss button and waits, with a limit of 60, for stopped. dp.n counts the tosses and
 * dp.theads holds the running number of heads after each toss.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ProbabilityTest
{
	Probability a;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new Probability(), 600, 420);
	}

	void reset(String pHeads) throws Exception
	{
		a.dc.headsField.setText(pHeads);
		AppletHarness.press(a.dc.popButton);
	}

	void toss(String n) throws Exception
	{
		a.dc.sampField.setText(n);
		AppletHarness.press(a.dc.sampButton);
		AppletHarness.waitUntil(() -> a.stopped, 60);
	}

	@Test
	public void resetTakesTheProbabilityOfHeads() throws Exception
	{
		reset("0.3");
		// 0.3 is stored as 30; 1.7 is cut to 1.0 in the field and stored as 100.
		assertEquals(30, a.nheads);
		assertEquals(0, a.dp.n);
		reset("1.7");
		assertEquals("1.0", a.dc.headsField.getText());
		assertEquals(100, a.nheads);
	}

	@Test
	public void tossCountsHeadsAndTheirProportion() throws Exception
	{
		reset("1");
		toss("6");
		assertEquals(6, a.dp.n);
		// With probability 1 every toss is heads and with 0 none is; runs of 8 and 4 add up to 12
		// tosses, and the head count never grows by more than one per toss.
		assertEquals(6, a.dp.theads[5]);
		reset("0");
		toss("5");
		assertEquals(5, a.dp.n);
		assertEquals(0, a.dp.theads[4]);
		reset("0.5");
		toss("8");
		toss("4");
		assertEquals(12, a.dp.n);
		for (int i = 1; i < 12; i++)
			assertTrue(a.dp.theads[i] - a.dp.theads[i - 1] == 0 || a.dp.theads[i] - a.dp.theads[i - 1] == 1);
	}

	@Test
	public void tossOver40IsCutAndTrueProbabilityShows() throws Exception
	{
		a.dc.sampField.setText("45");
		AppletHarness.press(a.dc.sampButton);
		// A count over 40 is cut to 40, both in the field and in ns.
		assertEquals("40", a.dc.sampField.getText());
		assertEquals(40, a.ns);
		AppletHarness.check(a.dc.cSM, true);
		assertTrue(a.dp.showLine);
	}
}
