/*
 * Tests the two-asset portfolio applet. Five fields give each asset's mean and standard deviation
 * and their correlation, and New Plot adds one curve to the draw panel. The panel's fm(i, a) and
 * fs(i, a) are checked against the mix formulas: mean a·m1 + (1 − a)·m2 and sd sqrt(a²s1² + (1 −
 * a)²s2² + 2a(1 − a)ρs1s2). plot fills all five fields and presses New Plot, so each call is one
 * attempt to add a curve.
 */
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;

import org.junit.Before;
import org.junit.Test;

public class twoAssetTest
{
	twoAsset a;
	twoAsset_DrawPanel dp;
	twoAsset_DrawData dd;
	twoAsset_DrawControls dc;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new twoAsset(), 700, 480);
		dp = a.dp;
		dd = a.dd;
		// The controls are the applet's third child component.
		dc = (twoAsset_DrawControls) a.getComponent(2);
		AppletHarness.paint(dp);
	}

	void plot(String m1, String s1, String m2, String s2, String rho) throws Exception
	{
		dd.tm1.setText(m1);
		dd.ts1.setText(s1);
		dd.tm2.setText(m2);
		dd.ts2.setText(s2);
		dd.trho.setText(rho);
		AppletHarness.press(dc.newPlotButton);
	}

	@Test
	public void newPlotDrawsTheMixOfTheTypedAssetsUpToFiveCurves() throws Exception
	{
		plot("1.0", "2.0", "2.0", "1.0", "0.5");
		assertEquals(1, dp.numPlot);
		// a = 0.5: mean 1.5, sd sqrt(0.25*4 + 0.25*1 + 2*0.25*0.5*2*1) = sqrt(1.75)
		assertEquals(1.5, dp.fm(0, 0.5), 1e-12);
		assertEquals(Math.sqrt(1.75), dp.fs(0, 0.5), 1e-12);
		AppletHarness.paint(dp);
		// At a = 0 the mix is the second asset alone, so its sd is s2 = 1.
		assertEquals(dp.fs(0, 0), 1.0, 1e-12);
		assertTrue(dp.p.xmin <= 1.0 && dp.p.xmax >= 2.0);

		plot("3", "4", "1", "0.5", "-0.2");
		assertEquals(2, dp.numPlot);
		assertEquals(-0.2, dp.rho[1], 0);
		// Five further presses leave numPlot at 5, the most curves the panel holds.
		for (int i = 0; i < 5; i++)
			plot("1", "1", "2", "2", "0");
		assertEquals(5, dp.numPlot);
	}

	@Test
	public void legendRedrawAndClear() throws Exception
	{
		plot("1.0", "2.0", "2.0", "1.0", "0.5");
		AppletHarness.press(dc.legendButton);
		assertTrue(dp.Legend);
		AppletHarness.press(dc.legendButton);
		assertFalse(dp.Legend);

		dd.tX0.setText("0.2");
		dd.tX1.setText("0.6");
		AppletHarness.press(dc.redrawPlotButton);
		// Redraw copies tX0 and tX1 into the panel's X0 and X1.
		assertEquals(0.2, dp.X0, 0);
		assertEquals(0.6, dp.X1, 0);
		AppletHarness.paint(dp);
		// At a = 0.2: 0.04·4 + 0.64·1 + 2·0.2·0.8·0.5·2·1 = 0.16 + 0.64 + 0.32 = 1.12, so fs =
		// sqrt(1.12) ≈ 1.058.
		assertEquals(dp.fs(0, 0.2), Math.sqrt(0.04 * 4 + 0.64 + 2 * 0.16 * 0.5 * 2), 1e-12);

		AppletHarness.press(dc.clearPlotButton);
		assertEquals(0, dp.numPlot);
	}

	@Test
	public void aPressOnThePlotMarksStdDevAndMeanThere() throws Exception
	{
		plot("1.0", "2.0", "2.0", "1.0", "0.5");
		AppletHarness.paint(dp);
		// The centre of the plot area.
		int x = (dp.p.xLeft + dp.p.xRight) / 2, y = (dp.p.yTop + dp.p.yBottom) / 2;
		AppletHarness.mouse(dp, MOUSE_PRESSED, x, y);
		assertTrue(dp.pressed);
		// the cross hairs run through the press
		assertEquals(Color.black.getRGB(), AppletHarness.snapshot(dp).getRGB(x, dp.p.yTop + 3));
		AppletHarness.mouse(dp, MOUSE_RELEASED, x, y);
		assertFalse(dp.pressed);
	}

	@Test
	public void aBadFieldShowsItsMessageInsteadOfACurve() throws Exception
	{
		// A negative standard deviation turns on the error message and adds no curve; a press on
		// the panel turns it off, and a letter in the correlation field is refused the same way.
		plot("1.0", "-2", "2.0", "1.0", "0.5");
		assertTrue(dp.ErrMsg.On);
		assertEquals(0, dp.numPlot);
		AppletHarness.mouse(dp, MOUSE_PRESSED, 100, 100);
		assertFalse(dp.ErrMsg.On);
		plot("1.0", "2.0", "2.0", "1.0", "0.5x");
		assertTrue(dp.ErrMsg.On);
		assertEquals(0, dp.numPlot);
	}

	@Test
	public void plusStepsFromATypedRhoAndARepaintKeepsIt() throws Exception
	{
		dd.trho.setText("");
		AppletHarness.type(dd.trho, "-0.3");
		AppletHarness.paint(dd);
		assertEquals("-0.3", dd.trho.getText());
		// After −0.3 is typed, a press and release at (8, 4) on the stepper c raises it to −0.2;
		// the repaints before and after must keep the typed value as the starting point.
		AppletHarness.mouse(dd.c, MOUSE_PRESSED, 8, 4);
		AppletHarness.mouse(dd.c, MOUSE_RELEASED, 8, 4);
		AppletHarness.paint(dd);
		assertEquals("-0.2", dd.trho.getText());
		AppletHarness.press(dc.newPlotButton);
		assertEquals(-0.2, dp.rho[0], 0);
	}

	@Test
	public void lettersTypedIntoANumberFieldAreRefused() throws Exception
	{
		dd.ts1.setText("");
		// Letters are dropped but digits, the point, a minus and e are kept, so exponent form like
		// −1e0 survives.
		AppletHarness.type(dd.ts1, "2x.5a");
		assertEquals("2.5", dd.ts1.getText());
		dd.tm1.setText("");
		AppletHarness.type(dd.tm1, "-1e0");
		assertEquals("-1e0", dd.tm1.getText());
	}
}
