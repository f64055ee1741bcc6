/*
 * Tests the one-way ANOVA applet with three groups: dragging a group mean on the draw panel and
 * moving the standard error slider both change the F statistic dp.F. F recomputes the expected
 * value for comparison: 10 times the squared spread of the three means around their average, over
 * 2, divided by c²·omse.
 */
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Before;
import org.junit.Test;

public class anovaTest
{
	anova a;
	anova_DrawPanel dp;
	anova_Slider slider;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new anova(), 620, 450);
		dp = a.dp;
		slider = a.dd.slider;
		AppletHarness.paint(dp);
	}

	static double F(double[] means, double c, double omse)
	{
		double xbar = (means[0] + means[1] + means[2]) / 3, sum = 0;
		for (double m : means)
			sum += (m - xbar) * (m - xbar);
		// Example: means 1, 2 and 3 give a squared spread of 2, so F = 10·2/2/(c²·omse) =
		// 10/(c²·omse).
		return 10 * sum / 2 / (c * c * omse);
	}

	@Test
	public void startsAtF3174() throws Exception
	{
		assertEquals(31.74, dp.F, 0.005);
	}

	@Test
	public void thePScaleMarks0005AtItsCriticalF() throws Exception
	{
		anova_Scale s = a.dc.scale;
		int y = s.getSize().height / 2 - 2;
		// The blue mark for 0.005 must sit at the x of F = 6.489 through s.m·F + s.b, 2 pixels
		// above the scale's middle.
		assertEquals(Color.blue.getRGB(), AppletHarness.snapshot(s).getRGB((int) (6.489 * s.m + s.b), y));
	}

	@Test
	public void draggingAGroupMeanChangesF() throws Exception
	{
		double[] means = dp.mean.clone();
		int x = (int) (dp.p.mx * 0 + dp.p.bx), y = (int) (dp.p.my * means[0] + dp.p.by);
		// The press falls on group 0's mean at x = 0 and drags 40 pixels up; the new mean is the
		// data value at y − 40, and F must match the reference with c = 1.
		AppletHarness.drag(dp, x, y, x, y - 40);
		assertEquals(dp.p.mapY(y - 40), dp.mean[0], 1e-9);
		means[0] = dp.mean[0];
		assertEquals(F(means, 1, dp.omse), dp.F, 1e-9);
		assertTrue(dp.F > 40);
	}

	@Test
	public void theStandardErrorSliderScalesFAndResetRestoresIt() throws Exception
	{
		int y = slider.getSize().height / 2;
		int x = AppletHarness.grab(slider, y, () -> slider.pressed);
		AppletHarness.slide(slider, y, x, x + 100);
		AppletHarness.paint(slider);
		AppletHarness.paint(a.dd);
		assertTrue(slider.value > 5);
		// A slider value c divides F by c², so from 31.74, a value of 6 gives about 0.88.
		assertEquals(31.74 / (slider.value * slider.value), dp.F, 0.01);

		AppletHarness.press(a.dc.resetPlotButton);
		AppletHarness.paint(slider);
		AppletHarness.paint(a.dd);
		// Reset returns the slider to 1 and F to 31.74.
		assertEquals(1, slider.value, 0);
		assertEquals(31.74, dp.F, 0.005);
	}

	@Test
	public void aDragThatMissedTheKnobLeavesItWhereItIsDrawn() throws Exception
	{
		int y = slider.getSize().height / 2;
		// A press at x 120 misses the knob, so the drag and release that follow move nothing, and
		// the knob is still found at most 7 pixels in from the left.
		AppletHarness.mouse(slider, MOUSE_PRESSED, 120, y);
		assertFalse(slider.pressed);
		AppletHarness.mouse(slider, MOUSE_DRAGGED, 150, y);
		AppletHarness.mouse(slider, MOUSE_RELEASED, 150, y);
		assertEquals(1, slider.value, 0);
		int x = AppletHarness.grab(slider, y, () -> slider.pressed);
		assertTrue("knob grabbed at " + x, x <= 7);
	}
}
