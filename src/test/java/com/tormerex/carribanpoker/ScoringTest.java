/*
 * Scores hands with Scoring.POINTCalculation and turns each score into its label with
 * Rules.PromtScoreCalculation. hand() builds the Cards lists that RulesTest also uses, passing a
 * rank index, a fixed 0 and a suit index.
 */
package com.tormerex.carribanpoker;

import static org.junit.Assert.assertEquals;

import com.tormerex.carribanpoker.model.Cards;
import com.tormerex.carribanpoker.rules.Rules;
import com.tormerex.carribanpoker.rules.Scoring;

import java.util.ArrayList;

import org.junit.Test;

/** The hand categories the showdown rests on (rules.Scoring) and their labels. */
public class ScoringTest {

	/** A hand from e.g. "Ah Td 2c": ranks 2-9 T J Q K A (index 2..14), suits c d h s (0..3). */
	static ArrayList<Cards> hand(String cards) {
		ArrayList<Cards> hand = new ArrayList<>();
		for (String c : cards.split(" ")) {
			// For "Td": "23456789TJQKA".indexOf('T') = 8, plus 2 = 10, and 'd' has index 1 in
			// "cdhs", giving Cards(10, 0, 1). An unknown letter gives indexOf -1, so rank 1 or
			// suit -1, and nothing here fails.
			hand.add(new Cards("23456789TJQKA".indexOf(c.charAt(0)) + 2, 0, "cdhs".indexOf(c.charAt(1))));
		}
		return hand;
	}

	private static void check(int score, String label, String... hands) {
		for (String h : hands) {
			// The hand string is the assertion message, so a failure names the hand that scored
			// wrongly.
			assertEquals(h, score, Scoring.POINTCalculation(hand(h)));
		}
		assertEquals(label, Rules.PromtScoreCalculation(score));
	}

	@Test
	public void eachCategoryScoresItsValueAndLabel() {
		check(100, "ROYAL FLUSH", "Qs Ts As Js Ks");
		check(50, "STRAIGHT FLUSH", "9h 5h 7h 6h 8h");
		check(20, "FOUR OF A KIND", "9c 2c 9d 9h 9s", "Kc 3c 3d 3h 3s");
		check(7, "FULL HOUSE", "8c Kc 8d 8h Ks", "Ac Ad 3h 3s 3c");
		check(5, "FLUSH", "2h 7h 9h Jh Kh");
		// Ace-high in mixed suits scores as a straight (4), not as a royal flush.
		check(4, "STRAIGHT", "9c 8d 7h 6s 5c", "Ac Kd Qh Js Th");
		check(3, "THREE OF A KIND", "8c 8d Kc 8h 2s", "Kc Qd 8h 8c 8s");
		check(2, "DOUBLE PAIR", "Kc 3c Kd 7h 7s", "2c 2d 9h 9s Ac");
		check(1, "PAIR", "9c 5h 9d 4s 2c", "Ac Kd 4h 3s 3c");
		// A score of 0 has an empty label. The last hand has four hearts and a spade, so it is no
		// flush.
		check(0, "", "Kc Jd 8h 5s 3c", "9c 8d 7h 6s 4c", "2h 7h 9h Jh Ks");
	}

	@Test
	public void aceLowStraights() {
		check(4, "STRAIGHT", "Ac 5d 4h 3s 2c", "Ah 5h 4h 3h 2c");
		check(50, "STRAIGHT FLUSH", "2h Ah 4h 3h 5h");
		// The ace does not wrap around: a gap, A-K-4-3-2 and A-K-Q-J-2 all score 0.
		check(0, "", "Ac 6d 4h 3s 2c", "Ac Kd 4h 3s 2c", "Ac Kd Qh Js 2c");
	}
}
