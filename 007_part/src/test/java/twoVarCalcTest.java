/*
 * Drives the two-variable calculator applet through its tabs, data sheet and controls. It then
 * checks the sheet contents, summary statistics and plot pixels against values worked out here
 * from the same sample. Each test starts from a fresh applet, and ss is that applet's data sheet.
 * type switches to the Data page, paints the sheet, clicks a cell by its computed position and
 * sends one key event triple per character, and page clicks a tab near its left edge. mean and sd
 * give the reference sample mean and standard deviation, using an n - 1 divisor.
 */
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

public class twoVarCalcTest
{
	/**
	 * The Hours and Score columns of data set 0 as the tests expect them; the correlation, slope
	 * and residual checks compare the applet with statistics computed from these arrays.
	 */
	static final double[] HOURS = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }, SCORE = { 52, 58, 61, 70, 72, 79, 83, 88, 90, 95 };

	twoVarCalc a;
	SpreadSheet ss;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new twoVarCalc(), 640, 520);
		ss = a.dp.ssdata;
	}

	void choose(int set) throws Exception
	{
		AppletHarness.check(a.ds.cbs[set], true);
	}

	/** presses the named tab and lets its page paint */
	void page(String name) throws Exception
	{
		int i = a.tc.pages.indexOf(name);
		// The press lands 5 pixels right of tab i's left edge and 12 down, which must select that
		// tab; the assert confirms it did.
		AppletHarness.mouse(a.tc, MOUSE_PRESSED, a.tc.tabLeft(i, a.tc.getFontMetrics(a.tc.f)) + 5, 12);
		assertEquals(i, a.tc.selected);
	}

	/** types into the data sheet from the cell at row, column; '\t' moves to the next cell */
	void type(int row, int col, String keys) throws Exception
	{
		page("Data");
		AppletHarness.paint(ss);
		// Cell position: x = left offset + row label width + col × (cell width + spacing) + 5, and
		// y = title + column label height + row × (cell height + spacing) + 5, so the press falls
		// 5 pixels inside the wanted cell.
		AppletHarness.mouse(ss, MOUSE_PRESSED, ss.leftOffset + ss.rowLabelWidth + col * (ss.cellWidth + ss.cellSpace) + 5,
		                    ss.titleHeight + ss.colLabelHeight + row * (ss.cellHeight + ss.cellSpace) + 5);
		for (char c : keys.toCharArray()) {
			// A tab is sent as VK_TAB, any other character as its extended key code; each
			// character goes as pressed, typed and released events sharing one timestamp.
			int code = c == '\t' ? KeyEvent.VK_TAB : KeyEvent.getExtendedKeyCodeForChar(c);
			long t = System.currentTimeMillis();
			AppletHarness.send(ss, new KeyEvent(ss, KeyEvent.KEY_PRESSED, t, 0, code, c));
			AppletHarness.send(ss, new KeyEvent(ss, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, c));
			AppletHarness.send(ss, new KeyEvent(ss, KeyEvent.KEY_RELEASED, t, 0, code, c));
		}
	}

	static double mean(double[] v)
	{
		double s = 0;
		for (double x : v) s += x;
		return s / v.length;
	}

	static double sd(double[] v)
	{
		double m = mean(v), s = 0;
		for (double x : v) s += (x - m) * (x - m);
		// Sample standard deviation with n - 1; for HOURS the mean is 5.5 and the squared
		// deviations sum to 82.5, so sd = sqrt(82.5 / 9) ≈ 3.03.
		return Math.sqrt(s / (v.length - 1));
	}

	@Test
	public void choosingADataSetFillsTheDataPage() throws Exception
	{
		assertEquals(0, a.tc.selected);
		choose(1);
		// Data set 1 has 14 in the first cell and 544 in row 9, column 1; choosing set 0
		// afterwards must replace that cell with 95.
		assertEquals("14", ss.getValueAt(0, 0));
		assertEquals("544", ss.getValueAt(9, 1));
		// a shorter set leaves none of the longer one's rows behind
		choose(0);
		assertEquals("95", ss.getValueAt(9, 1));
		// After recounting, n is 10, so none of set 1's extra rows are counted.
		a.updateData();
		assertEquals(10, a.n);
	}

	@Test
	public void tabPastTheLastRowScrollsNoFurtherThanTheData() throws Exception
	{
		choose(1);
		// A tab from the last visible cell scrolls the sheet: with set 1 the offset stops at 2 and
		// the top row shows 16, with set 0 it stops at 1 and the top row shows 1.
		type(9, 1, "\t");
		assertEquals(2, ss.dataoffset);
		assertEquals("16", ss.getValueAt(0, 0));
		choose(0);
		type(9, 1, "\t");
		assertEquals(1, ss.dataoffset);
		assertEquals("1", ss.getValueAt(0, 0));
	}

	@Test
	public void correlationAndRegressionOfADataSetAndSwap() throws Exception
	{
		choose(0);
		page("Correlation & Regression");
		AppletHarness.paint(a.lp);
		assertEquals(10, a.n);
		assertEquals("Hours", a.Xlabel);
		double mx = mean(HOURS), my = mean(SCORE), sxy = 0;
		for (int i = 0; i < 10; i++) sxy += (HOURS[i] - mx) * (SCORE[i] - my);
		// Pearson r: the sum of cross products over n - 1 = 9, divided by the product of the two
		// sample standard deviations; the slope r·sdy/sdx and intercept ȳ − m·x̄ are checked from
		// it.
		double r = sxy / 9 / (sd(HOURS) * sd(SCORE));
		assertEquals(mx, a.meanx, 1e-9);
		assertEquals(my, a.meany, 1e-9);
		assertEquals(sd(HOURS), a.sdx, 1e-9);
		assertEquals(sd(SCORE), a.sdy, 1e-9);
		assertEquals(r * sd(SCORE) / sd(HOURS), a.m, 1e-9);
		assertEquals(my - a.m * mx, a.b, 1e-9);
		assertEquals(r, a.r, 1e-9);

		// With the axes swapped Score becomes x: the means trade places, the slope becomes
		// r·sdx/sdy, and r is unchanged.
		AppletHarness.check(a.lp.swap, true);
		AppletHarness.paint(a.lp);
		assertEquals("Score", a.Xlabel);
		assertEquals(my, a.meanx, 1e-9);
		assertEquals(r * sd(HOURS) / sd(SCORE), a.m, 1e-9);
		assertEquals(r, a.r, 1e-9);
	}

	@Test
	public void typedPairsAreUsedTabMovesOnAndAHalfRowIsSkipped() throws Exception
	{
		// Pairs (1,2), (2,4), (3,5) and a lone 4 in row 3; the unpaired row is left out, so n = 3,
		// x̄ = 2, ȳ = 11/3 and the slope is Σdx·dy / Σdx² = 3 / 2 = 1.5.
		type(0, 0, "1\t2\t2\t4\t3\t5\t4");
		assertEquals("1", ss.getValueAt(0, 0));
		assertEquals("2", ss.getValueAt(0, 1));
		assertEquals("4", ss.getValueAt(3, 0));
		page("Correlation & Regression");
		AppletHarness.paint(a.lp);
		assertEquals(3, a.n);
		assertEquals(2, a.meanx, 1e-9);
		assertEquals(11 / 3.0, a.meany, 1e-9);
		assertEquals(1.5, a.m, 1e-9);
	}

	@Test
	public void scatterplotLinesAndResiduals() throws Exception
	{
		choose(0);
		page("Scatterplot");
		ScatPanel_Controls c = (ScatPanel_Controls) a.sp.getComponent(0);
		AppletHarness.check(c.cLSL, true);
		AppletHarness.check(c.cMXYL, true);
		BufferedImage im = AppletHarness.snapshot(a.sp);
		plot p = a.sp.p;
		double x = 2.5;
		// Pixel of x = 2.5 on the fitted line, through the plot's maps px = mx·x + bx and py =
		// my·y + by; the search below allows 2 pixels of rounding either way.
		int px = (int) (p.mx * x + p.bx), py = (int) (p.my * (a.m * x + a.b) + p.by);
		boolean red = false;
		for (int y = py - 2; y <= py + 2; y++)
			red |= im.getRGB(px, y) == Color.red.getRGB();
		assertTrue("least-squares line at " + px + "," + py, red);
		// A blue pixel 10 below the plot's top in the column of the x mean.
		assertEquals(Color.blue.getRGB(), im.getRGB((int) (p.mx * a.meanx + p.bx), p.yTop + 10));

		page("Residuals plot");
		AppletHarness.paint(a.rp);
		// The largest absolute residual of data set 0; the residual plot's y range must cover it
		// and be symmetric about zero.
		double most = 0;
		for (int i = 0; i < 10; i++)
			most = Math.max(most, Math.abs(SCORE[i] - a.m * HOURS[i] - a.b));
		assertTrue(a.rp.p.ymax >= most);
		assertEquals(-a.rp.p.ymax, a.rp.p.ymin, 0);
	}

	@Test
	public void negativeDataStayInsideTheAxes() throws Exception
	{
		// Three all-negative pairs, x from −300 to −210 and y from −5 to −1; both plots' ranges
		// must reach strictly past these extremes.
		type(0, 0, "-300\t-5\t-220\t-4\t-210\t-1");
		page("Scatterplot");
		AppletHarness.paint(a.sp);
		assertEquals(3, a.n);
		assertTrue(a.sp.p.xmin + " .. " + a.sp.p.xmax, a.sp.p.xmin < -300 && a.sp.p.xmax > -210);
		assertTrue(a.sp.p.ymin < -5 && a.sp.p.ymax > -1);
		page("Residuals plot");
		AppletHarness.paint(a.rp);
		assertTrue(a.rp.p.xmin < -300 && a.rp.p.xmax > -210);
	}
}
