/*
 * Drives the histogram applet through its tab canvas, its data set checkboxes, keystrokes into the
 * data sheet and mouse gestures on the histogram. It checks the parsed values, the class
 * frequencies, the number of classes changed by dragging, the box shown when a bar is pressed, and
 * the stemplot text with and without split stems. Each test starts from a newly started applet
 * with the first tab selected.
 */
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Before;
import org.junit.Test;

public class HistogramTest
{
	/**
	 * The stemplot text uses the platform line separator, so the expected lines are joined with
	 * it.
	 */
	static final String NL = System.getProperty("line.separator");

	Histogram a;
	SpreadSheet ss;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new Histogram(), 640, 520);
		ss = a.dp.ssdata;
	}

	void choose(int set) throws Exception
	{
		// Checking a data set's checkbox loads that set into the data sheet.
		AppletHarness.check(a.ds.cbs[set], true);
	}

	void page(String name) throws Exception
	{
		int i = a.tc.pages.indexOf(name);
		// Presses 5 pixels inside the tab's left edge and 12 pixels down, which tabAt maps to that
		// tab.
		AppletHarness.mouse(a.tc, MOUSE_PRESSED, a.tc.tabLeft(i, a.tc.getFontMetrics(a.tc.f)) + 5, 12);
	}

	/** types values into the data sheet from its first row, Enter after each */
	void type(String... values) throws Exception
	{
		page("Data");
		AppletHarness.paint(ss);
		// Presses inside the first data cell, just to the right of the row labels and below the
		// title and the column labels.
		AppletHarness.mouse(ss, MOUSE_PRESSED, ss.leftOffset + ss.rowLabelWidth + 5, ss.titleHeight + ss.colLabelHeight + 5);
		for (String v : values)
			for (char c : (v + "\n").toCharArray()) {
				// Each character is sent as a KEY_RELEASED event, and the Enter sent after each
				// value commits it and moves to the next row.
				int code = c == '\n' ? java.awt.event.KeyEvent.VK_ENTER : java.awt.event.KeyEvent.getExtendedKeyCodeForChar(c);
				AppletHarness.send(ss, new java.awt.event.KeyEvent(ss, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, code, c));
			}
	}

	int[] histogram() throws Exception
	{
		page("Histogram");
		AppletHarness.paint(a.hp);
		// Only the first nBins entries of freq belong to the current classes.
		return java.util.Arrays.copyOf(a.hp.freq, a.hp.nBins);
	}

	@Test
	public void choosingADataSetFillsTheDataPage() throws Exception
	{
		assertEquals(0, a.tc.selected);
		choose(0);
		assertEquals("72", ss.getValueAt(0, 0));
		assertEquals("77", ss.getValueAt(9, 0));
		a.updateData();
		assertEquals(15, a.n);
		assertEquals(58, a.min, 0);
		assertEquals(95, a.max, 0);
	}

	@Test
	public void typedValuesAreUsedSortedAndBadOnesSkipped() throws Exception
	{
		// "x" fails to evaluate and the empty entry gives no value, so four values remain, with 3
		// appearing twice.
		type("3", "1.5", "x", "", "-2", "3");
		a.updateData();
		assertEquals(4, a.n);
		assertArrayEquals(new double[] { -2, 1.5, 3, 3 }, a.dd, 0);
		assertEquals(3, a.distinctValues);
	}

	@Test
	public void classFrequenciesIncludeTheMaximum() throws Exception
	{
		// a maximum whose decimals do not come out even in binary
		type("0", "0.5", "1", "149.89");
		// 0, 0.5 and 1 fall in the first of two classes. 149.89 must be counted in the last class
		// even though its decimals are not exact in binary.
		assertArrayEquals(new int[] { 3, 1 }, histogram());
		choose(0);
		// 15 distinct scores from 58 to 95: 7 classes of width 38/7
		assertArrayEquals(new int[] { 1, 1, 3, 3, 3, 2, 2 }, histogram());
		choose(1);
		// rainfall 0.0 to 12.4: 5 classes of width 2.5
		assertArrayEquals(new int[] { 4, 3, 2, 0, 1 }, histogram());
	}

	@Test
	public void draggingChangesTheNumberOfClassesAndPressingABarReportsIt() throws Exception
	{
		choose(0);
		histogram();
		// A drag 5 pixels above the plot's bottom, moving 20 pixels to the right, raises the
		// number of classes from 7 to 9. Dragging back to x = 300 gives 8.
		int y = a.hp.bottom - 5;
		AppletHarness.mouse(a.hp, MOUSE_PRESSED, 300, y);
		AppletHarness.mouse(a.hp, MOUSE_DRAGGED, 310, y);
		AppletHarness.mouse(a.hp, MOUSE_DRAGGED, 320, y);
		AppletHarness.mouse(a.hp, MOUSE_RELEASED, 320, y);
		assertEquals(9, histogram().length);
		AppletHarness.mouse(a.hp, MOUSE_DRAGGED, 300, y);
		AppletHarness.mouse(a.hp, MOUSE_RELEASED, 300, y);
		assertEquals(8, histogram().length);

		// press the first bar: its frequency and bounds are shown in a box over the plot
		int bw = (a.hp.getSize().width - HistPanel.RIGHT - HistPanel.LEFT) / 8;
		java.awt.image.BufferedImage before = AppletHarness.snapshot(a.hp);
		AppletHarness.mouse(a.hp, MOUSE_PRESSED, HistPanel.LEFT + bw / 2, y);
		java.awt.image.BufferedImage im = AppletHarness.snapshot(a.hp);
		// A point inside the box that appears over the plot; it must be black afterwards and must
		// not have been before the press.
		int bx = a.hp.getSize().width / 2 - 90, by = a.hp.bottom - HistPanel.BARMAX - 14;
		assertEquals(Color.black.getRGB(), im.getRGB(bx, by + 10));
		assertTrue(before.getRGB(bx, by + 10) != im.getRGB(bx, by + 10));
		assertEquals(1, a.hp.freq[0]);
		// The first class ends at min plus the class width: 58 + 38/8 = 62.75, and it holds only
		// the score 58.
		assertEquals(58 + 38 / 8.0, a.min + a.hp.bWidth, 1e-9);
	}

	@Test
	public void stemPlotAndSplitStems() throws Exception
	{
		choose(0);
		page("Stemplot");
		AppletHarness.paint(a.sp);
		String[] plain = { "", "       5 | 8", "       6 | 49", "       7 | 02678", "       8 | 1458", "       9 | 015" };
		assertEquals(String.join(NL, plain), a.sp.plot.getText());
		AppletHarness.check(a.sp.c, true);
		AppletHarness.paint(a.sp);
		String[] split = { "", "       5 | ", "       5 | 8", "       6 | 4", "       6 | 9", "       7 | 02", "       7 | 678",
		                   "       8 | 14", "       8 | 58", "       9 | 01", "       9 | 5" };
		assertEquals(String.join(NL, split), a.sp.plot.getText());
		// nothing typed changes the plot
		AppletHarness.type(a.sp.plot, "abc1");
		assertEquals(String.join(NL, split), a.sp.plot.getText());
	}
}
