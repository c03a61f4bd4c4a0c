/*
 * Checks the deal made by BiasingValues. Each deal is ten distinct cards from the ArrangeCards
 * deck: the first five go to the banker and the last five to the player. Once lastw is 10, the
 * deal is one where a qualifying banker loses to the player, and lastw is left at 10. A second
 * test runs the simulation with a seeded random source and checks that its logged tallies add up
 * to 500.
 */
package com.tormerex.carribanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tormerex.carribanpoker.model.Cards;
import com.tormerex.carribanpoker.rules.Rules;
import com.tormerex.carribanpoker.util.ArrangeCards;
import com.tormerex.carribanpoker.util.BiasingValues;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The deal (util.BiasingValues) and job 23, the deal simulation. */
public class BiasingValuesTest extends ScreenTest {

	/**
	 * A card's identity is index/suit/image, so the set size exposes duplicates, and containment
	 * against the deck compares values rather than object references.
	 */
	private static Set<String> keys(List<Cards> cards) {
		Set<String> keys = new HashSet<>();
		for (Cards c : cards) {
			keys.add(c.index + "/" + c.suit + "/" + c.image);
		}
		return keys;
	}

	private static List<Cards> deal() {
		// Bet argument 100; the result must be ten cards with no repeated key, all of them found
		// in a fresh deck.
		List<Cards> cards = new BiasingValues().getBiasedValue(prefs(), prefs().edit(), 100);
		assertEquals(10, cards.size());
		assertEquals(10, keys(cards).size());
		assertTrue(keys(ArrangeCards.initCards()).containsAll(keys(cards)));
		return cards;
	}

	@Test
	public void dealsTenDeckCardsAndAfterLossesRedealsUntilThePlayerWins() {
		deal();
		// Writing lastw = 10 directly sets up the condition under which the next deal must favour
		// the player.
		prefs().edit().putInt("lastw", 10).commit();
		List<Cards> cards = deal();
		ArrayList<Cards> banker = new ArrayList<>(cards.subList(0, 5));
		ArrayList<Cards> player = new ArrayList<>(cards.subList(5, 10));
		assertTrue(Rules.CalculateBankerQualify(new ArrayList<>(banker)));
		// 1 is the player-win result of CalculateScoreBankervsPlayer, the same value
		// GameScreenTest counts as a win.
		assertEquals(1, Rules.CalculateScoreBankervsPlayer(banker, player));
		assertEquals(10, prefs().getInt("lastw", 0));
	}

	@Test
	public void simulationPlays500RoundsAndLogsTheTally() throws Exception {
		BiasingValues sim = new BiasingValues();
		Field rndm = BiasingValues.class.getDeclaredField("rndm");
		rndm.setAccessible(true);
		rndm.set(sim, new Random(23)); // a tie is not tallied; a fixed seed keeps the run reproducible
		sim.getBiasedValueSim(prefs(), prefs().edit(), 100);
		int sum = 0;
		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			// Each tally is logged under its tag, with the count as the message; the regex keeps
			// each tag's trailing space.
			if (log.tag.matches("playerwin |dealerwin |not qualify ")) {
				sum += Integer.parseInt(log.msg);
			}
		}
		assertEquals(500, sum);
		// The simulation also leaves a lastw value in prefs.
		assertTrue(prefs().contains("lastw"));
	}
}
