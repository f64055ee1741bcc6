/*
 * Exercises the correlation and regression applet by clicking four points into its draw panel. It
 * checks the point count and r against a direct computation, deletion through the trash spot, the
 * residual sum of squares of a line the user draws, and the pixels of the least squares and mean
 * lines.
 */
import static java.awt.event.MouseEvent.MOUSE_CLICKED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

public class CorrelationRegressionTest
{
	/**
	 * Screen coordinates of the four points that are clicked in before each test.
	 */
	static final int[][] PTS = { { 100, 300 }, { 200, 220 }, { 300, 260 }, { 400, 150 } };

	CR_DrawPanel dp;
	CR_DrawControls dc;

	@Before
	public void startAndAddPoints() throws Exception
	{
		CorrelationRegression a = AppletHarness.start(new CorrelationRegression(), 600, 500);
		dp = a.dp;
		// The controls are the applet's second component.
		dc = (CR_DrawControls) a.getComponent(1);
		AppletHarness.paint(dp);
		for (int[] p : PTS) {
			AppletHarness.mouse(dp, MOUSE_PRESSED, p[0], p[1]);
			AppletHarness.mouse(dp, MOUSE_RELEASED, p[0], p[1]);
		}
	}

	/** r of the points as a person reads the plot: y grows upwards, the screen's y downwards */
	static double r(int[][] pts)
	{
		double n = pts.length, sx = 0, sy = 0, sxx = 0, syy = 0, sxy = 0;
		for (int[] p : pts) {
			// Screen y grows downwards, so it is negated. Without this, r would come out with the
			// opposite sign.
			double x = p[0], y = -p[1];
			sx += x; sy += y; sxx += x * x; syy += y * y; sxy += x * y;
		}
		// Pearson r from raw sums: (n Sxy - Sx Sy) / sqrt((n Sxx - Sx^2)(n Syy - Sy^2)).
		return (n * sxy - sx * sy) / Math.sqrt((n * sxx - sx * sx) * (n * syy - sy * sy));
	}

	@Test
	public void clicksAddPointsAndGiveR() throws Exception
	{
		assertEquals(4, (int) dp.n);
		assertEquals(r(PTS), dp.r, 1e-9);
	}

	@Test
	public void trashDeletesADraggedPointAndClickingItClearsAll() throws Exception
	{
		// Dragging the point at (300, 260) onto the trash removes only that point, so three points
		// remain and r is recomputed from them.
		AppletHarness.drag(dp, 300, 260, dp.trashX + 5, dp.trashY + 5);
		assertEquals(3, (int) dp.n);
		assertEquals(r(new int[][] { PTS[0], PTS[1], PTS[3] }), dp.r, 1e-9);

		// A click on the trash, with no drag, removes every point.
		AppletHarness.mouse(dp, MOUSE_CLICKED, dp.trashX + 5, dp.trashY + 5);
		assertEquals(0, (int) dp.n);
	}

	@Test
	public void aDrawnLineHasItsSumOfSquares() throws Exception
	{
		AppletHarness.check(dc.cDL, true);
		AppletHarness.drag(dp, 80, 320, 420, 160);
		// The drawn line runs from (80, 320) to (420, 160), so its slope is -160/340. Residuals
		// are vertical distances in screen pixels.
		double m = (160 - 320) / 340.0, sum = 0;
		for (int[] p : PTS) {
			double res = p[1] - (320 + m * (p[0] - 80));
			sum += res * res;
		}
		assertEquals(sum, dp.user_sumr, 1e-6);
		// The least squares line has the smallest sum of squared residuals, and here it is
		// strictly smaller than that of the drawn line.
		assertTrue(dp.sumr < dp.user_sumr);
		// no point was added in Draw line mode
		assertEquals(4, (int) dp.n);
	}

	@Test
	public void checkboxesShowTheLeastSquaresAndMeanLines() throws Exception
	{
		// yLS is the pixel row where the least squares line crosses x = 150. Before the checkboxes
		// are set, that pixel is white, which getRGB gives as -1.
		int x = 150, yLS = (int) (x * dp.m + dp.b), xMean = (int) dp.meanx;
		assertEquals(-1, AppletHarness.snapshot(dp).getRGB(x, yLS));
		AppletHarness.check(dc.cLSL, true);
		AppletHarness.check(dc.cMXYL, true);
		BufferedImage im = AppletHarness.snapshot(dp);
		assertEquals(CR_DrawPanel.Colorsteelblue.getRGB(), im.getRGB(x, yLS));
		assertEquals(CR_DrawPanel.lColor.getRGB(), im.getRGB(xMean, 120));
	}

	@Test
	public void aPanelWiderThanTheFreeDotMarkerCountsOnlyItsPoints() throws Exception
	{
		// A panel 1200 pixels wide, where clicks must still add exactly the four points.
		CR_DrawPanel wide = AppletHarness.start(new CorrelationRegression(), 1200, 500).dp;
		AppletHarness.paint(wide);
		for (int[] p : PTS) {
			AppletHarness.mouse(wide, MOUSE_PRESSED, p[0], p[1]);
			AppletHarness.mouse(wide, MOUSE_RELEASED, p[0], p[1]);
		}
		assertEquals(4, (int) wide.n);
		assertEquals(r(PTS), wide.r, 1e-9);
	}
}
