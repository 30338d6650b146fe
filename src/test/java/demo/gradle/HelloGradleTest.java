/*
 * Tests check the JSON that HelloGradle.getCandidates returns for a query and a maximum distance,
 * and what main prints, where the query maps to an array of word-and-distance pairs.
 */
package demo.gradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.simple.JSONObject;
import org.junit.Test;

public class HelloGradleTest {

	/**
	 * Passes max_dist as a string, as each test does.
	 */
	private static String candidates(String query, String maxDist) throws Exception {
		JSONObject obj = new JSONObject();
		obj.put("query", query);
		obj.put("max_dist", maxDist);
		return HelloGradle.getCandidates(obj);
	}

	@Test
	public void mainPrintsTheCandidatesOfCyclon() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			HelloGradle.main(new String[0]);
		} finally {
			// Restoring in finally keeps System.out working even if main throws.
			System.setOut(out);
		}
		String printed = captured.toString();
		// The (?s) flag lets .* cross line breaks; only the pair for cyclone at distance 1 must
		// appear.
		assertTrue(printed, printed.matches("(?s)\\{\"cyclon\":\\[.*\\[\"cyclone\",1\\].*\\]\\}\\s*"));
	}

	@Test
	public void candidatesKeepToTheirDistance() throws Exception {
		assertEquals("{\"cyclon\":[[\"cyclone\",1]]}", candidates("cyclon", "1"));
	}

	@Test
	public void anAdjacentSwapIsOneEdit() throws Exception {
		// Swapping the adjacent n and o counts as distance 1.
		assertEquals("{\"cyclnoe\":[[\"cyclone\",1]]}", candidates("cyclnoe", "1"));
	}

	@Test
	public void aQueryThatMatchesNothingGivesAnEmptyArray() throws Exception {
		// No match still keeps the query key, with an empty array.
		assertEquals("{\"zzzzzzzz\":[]}", candidates("zzzzzzzz", "2"));
	}
}
