/*
 * Checks, through two wrappers over ScoringTest.hand, when a dealer hand qualifies: with any
 * scoring category, or with an ace and a king together. It also checks which side wins a showdown,
 * first when the categories differ, then when they match and the deciding ranks and kickers are
 * compared. Further cases cover a full house, two pair and the ace-low straight.
 */
package com.tormerex.carribanpoker;

import static com.tormerex.carribanpoker.ScoringTest.hand;
import static org.junit.Assert.assertEquals;

import com.tormerex.carribanpoker.rules.Rules;

import org.junit.Test;

/** Dealer qualification and the dealer-versus-player showdown (rules.Rules): 0 dealer, 1 player, 2 tie. */
public class RulesTest {

	private static boolean qualifies(String dealer) {
		return Rules.CalculateBankerQualify(hand(dealer));
	}

	private static int showdown(String dealer, String player) {
		return Rules.CalculateScoreBankervsPlayer(hand(dealer), hand(player));
	}

	@Test
	public void dealerQualifiesWithAScoringHandOrAceAndKing() {
		// A pair of twos qualifies. Ace and king with no pair also qualifies, but an ace without a
		// king or a king without an ace does not.
		assertEquals(true, qualifies("2c 7d 2h 4s 9c"));
		assertEquals(true, qualifies("3c Kd 8h As 5c"));
		assertEquals(false, qualifies("Ac Qd 8h 5s 3c"));
		assertEquals(false, qualifies("Kc Qd 8h 5s 3c"));
	}

	@Test
	public void higherCategoryWins() {
		// The player's two pair beats the dealer's pair of aces.
		assertEquals(1, showdown("Ac Ad Kh Qs Jc", "2c 2d 3h 3s 4c"));
		assertEquals(0, showdown("2h 7h 9h Jh Kh", "Ac Kd Qs Js Tc"));
		assertEquals(1, showdown("9h 8h 7h 6h 5h", "Ts Js Qs Ks As"));
	}

	@Test
	public void sameCategoryGoesToTheRankFormingTheHandThenTheKickers() {
		// Four nines beat four threes, however high the player's kicker.
		assertEquals(0, showdown("9c 9d 9h 9s 2c", "3c 3d 3h 3s Ac"));
		assertEquals(1, showdown("4c 4d 4h As Kc", "5c 5d 5h 3s 2c"));
		assertEquals(0, showdown("Kc Kd 3h 3s 2c", "Qc Qd Jh Js Ac"));
		assertEquals(1, showdown("8c 8d Ah Ks Qc", "9c 9d 5h 4s 2c"));
		// Equal kings and sevens: the dealer's kicker 3 beats the player's 2.
		assertEquals(0, showdown("Kc Kd 7h 7s 3c", "Kh Ks 7c 7d 2c"));
		assertEquals(0, showdown("9c 9d Kh 4s 2c", "9h 9s Qd Jc Tc"));
		assertEquals(1, showdown("9c 9d 5h 4s 2c", "9h 9s 5d 4c 3c"));
		assertEquals(1, showdown("Ac Kd 8h 5s 3c", "Ad Kc 8c 5h 4c"));
		// The same five ranks in different suits is a tie.
		assertEquals(2, showdown("9c 9d 5h 4s 2c", "9h 9s 5d 4c 2d"));
		assertEquals(2, showdown("Ac Kd 8h 5s 3c", "Ad Kc 8c 5h 3d"));
	}

	@Test
	public void fullHouseByItsTripsTwoPairByItsSecondPairAndTheLowAceStraightLowest() {
		// A full house is decided by its trips: nines over twos beat threes over kings.
		assertEquals(1, showdown("3c 3d 3h Ks Kc", "9c 9d 9h 2s 2c"));
		// With the same top pair, the second pair decides: sevens beat fives, and the player's
		// queen kicker does not count.
		assertEquals(0, showdown("Kc Kd 7h 7s 3c", "Kh Ks 5c 5d Qc"));
		// A-2-3-4-5 loses to a king-high straight, so the ace counts low there.
		assertEquals(1, showdown("Ac 2d 3h 4s 5c", "Kd Qh Js Tc 9c"));
	}
}
