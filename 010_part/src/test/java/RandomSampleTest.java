/*
 * Tests the random-sample applet, which builds a population of consecutive numbers from a count
 * field and moves samples from the population text to the sample text. numbers parses either text
 * area into a list. sample types a count, presses the sample button and waits, with a limit of 30,
 * for the stopped flag.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

public class RandomSampleTest
{
	RandomSample a;

	@Before
	public void startApplet() throws Exception
	{
		a = AppletHarness.start(new RandomSample(), 700, 500);
	}

	static List<Integer> numbers(String text)
	{
		List<Integer> l = new ArrayList<>();
		// An empty text splits into one empty token, which is skipped, so an empty area gives an
		// empty list.
		for (String s : text.trim().split("\\s+"))
			if (!s.isEmpty())
				l.add(Integer.valueOf(s));
		return l;
	}

	void sample(String k) throws Exception
	{
		a.dc.sampField.setText(k);
		AppletHarness.press(a.dc.sampButton);
		AppletHarness.waitUntil(() -> a.stopped, 30);
	}

	@Test
	public void resetBuildsThePopulationUpTo500() throws Exception
	{
		a.dc.popField.setText("37");
		AppletHarness.press(a.dc.popButton);
		assertEquals(37, a.nbottom);
		// The population must already be ascending with no repeats: passing it through a TreeSet
		// leaves it unchanged.
		assertEquals(numbers(a.dp.popText.getText()), new ArrayList<>(new TreeSet<>(numbers(a.dp.popText.getText()))));
		assertEquals(37, numbers(a.dp.popText.getText()).size());

		a.dc.popField.setText("600");
		AppletHarness.press(a.dc.popButton);
		// 600 is over the limit, so the field is rewritten to 500 and the population holds 500
		// numbers, with the sample text empty.
		assertEquals("500", a.dc.popField.getText());
		assertEquals(500, numbers(a.dp.popText.getText()).size());
		assertEquals("", a.dp.sampText.getText());
	}

	@Test
	public void sampleTakesDistinctMembersOutOfThePopulation() throws Exception
	{
		a.dc.popField.setText("30");
		AppletHarness.press(a.dc.popButton);
		sample("10");
		List<Integer> taken = numbers(a.dp.sampText.getText()), left = numbers(a.dp.popText.getText());
		assertEquals(10, taken.size());
		assertEquals(20, left.size());
		// Sample and remainder together must be exactly 1 to 30, which shows the ten drawn were
		// distinct and were removed from the population.
		TreeSet<Integer> all = new TreeSet<>(taken);
		all.addAll(left);
		assertEquals(30, all.size());
		assertTrue(all.first() == 1 && all.last() == 30);

		// over 40 is cut to 40; more than is left takes all that is left
		sample("45");
		assertEquals("40", a.dc.sampField.getText());
		// The sample text then shows 30 distinct numbers and the population text is empty.
		assertEquals(30, new TreeSet<>(numbers(a.dp.sampText.getText())).size());
		assertEquals("", a.dp.popText.getText());
	}

	@Test
	public void lettersTypedIntoTheCountFieldsAreRefused() throws Exception
	{
		a.dc.popField.setText("");
		// Characters typed one at a time are filtered: letters are dropped and digits kept, giving
		// 107.
		AppletHarness.type(a.dc.popField, "1x0y7");
		assertEquals("107", a.dc.popField.getText());
		AppletHarness.press(a.dc.popButton);
		assertEquals(107, a.nbottom);
	}

	@Test
	public void emptyCountFieldsTakeTheLastCountsBack() throws Exception
	{
		a.dc.popField.setText("37");
		AppletHarness.press(a.dc.popButton);
		// An empty field falls back to the last count used: 37 for the population and 5 for the
		// sample, so two samples of 5 leave 37 − 10 = 27.
		a.dc.popField.setText("");
		AppletHarness.press(a.dc.popButton);
		assertEquals("37", a.dc.popField.getText());
		assertEquals(37, numbers(a.dp.popText.getText()).size());

		sample("5");
		sample("");
		assertEquals("5", a.dc.sampField.getText());
		assertEquals(27, numbers(a.dp.popText.getText()).size());
	}
}
