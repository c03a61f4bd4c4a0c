/*
 * Settles poker showdowns between a dealer hand and a player hand, using the category scores from
 * Scoring. The qualify check and the showdown both call Scoring.POINTCalculation, which sorts the
 * given card lists high to low in place, so callers get their lists back in that order. The
 * showdown first compares category scores and then, on equal categories, breaks the tie by group
 * rank and then by cards read position by position. A score from POINTCalculation can also be
 * turned into its category name for display.
 */
package com.tormerex.carribanpoker.rules;

import com.tormerex.carribanpoker.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Rules {

	/**
	 * Sorts by rank, lowest first, with the same result as Scoring.indexcomp; the showdown
	 * reverses after sorting so that the highest card sits at position 0.
	 */
	public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {
		@Override
		public int compare(Cards o1, Cards o2) {
			if (o1.index == o2.index) {
				return 0;
			}
			return o1.index - o2.index;
		}

	};

	/**
	 * A score above 0 (a pair or better) qualifies at once; otherwise A K 9 5 2 (14 and 13
	 * present) qualifies and A Q 9 5 2 does not. The POINTCalculation call also reorders the
	 * dealer's list high to low.
	 */
	public static boolean CalculateBankerQualify(ArrayList<Cards> dealerLsit) {
		// Starting at true covers the scored-hand path; only the no-score branch can turn it
		// false.
		boolean qualify = true;
		int point;
		boolean ace, king;
		point = Scoring.POINTCalculation(dealerLsit);
		if (point > 0) {
			qualify = true;
		}
		if (point <= 0) {
			// without a scoring hand the dealer qualifies only with ace and king
			ace = false;
			king = false;
			for (int i = 0; i < dealerLsit.size(); i++) {
				if (dealerLsit.get(i).index == 13) {
					king = true;
				}
			}
			for (int i = 0; i < dealerLsit.size(); i++) {
				if (dealerLsit.get(i).index == 14) {
					ace = true;
				}
			}
			if (!(ace && king)) {
				qualify = false;
			}

		}
		return qualify;
	}

	/**
	 * Any other value, including 0 for no ranked hand, gives an empty string.
	 */
	public static String PromtScoreCalculation(int scorePoints) {
		String promptSCORE = "";
		if (scorePoints == Scoring.ROYALFLUSH) {
			promptSCORE = "ROYAL FLUSH";
		} else if (scorePoints == Scoring.STRAIGHTFLUSH) {
			promptSCORE = "STRAIGHT FLUSH";
		} else if (scorePoints == Scoring.FOUROFAKIND) {
			promptSCORE = "FOUR OF A KIND";
		} else if (scorePoints == Scoring.FULLHOUSE) {
			promptSCORE = "FULL HOUSE";
		} else if (scorePoints == Scoring.FLUSH) {
			promptSCORE = "FLUSH";
		} else if (scorePoints == Scoring.STRAIGHT) {
			promptSCORE = "STRAIGHT";
		} else if (scorePoints == Scoring.THREEOFAKIND) {
			promptSCORE = "THREE OF A KIND";
		} else if (scorePoints == Scoring.TWOPAIR) {
			promptSCORE = "DOUBLE PAIR";
		} else if (scorePoints == Scoring.PAIR) {
			promptSCORE = "PAIR";
		} else {
			promptSCORE = "";
		}
		return promptSCORE;

	}

	// returns 0 if the dealer wins, 1 if the player wins, 2 on a tie
	public static int CalculateScoreBankervsPlayer(ArrayList<Cards> dealerLsit, ArrayList<Cards> playerList) {
		int dealerScore;
		int playerScore;
		int indexdealer, indexplayer;
		// The tie-breaks below compare position i of one hand with position i of the other, so
		// both hands must be ordered highest first, and the callers' lists stay in this order
		// afterwards.
		Collections.sort(dealerLsit, Rules.indexcomp);
		Collections.sort(playerList, Rules.indexcomp);
		Collections.reverse(dealerLsit);
		Collections.reverse(playerList);

		dealerScore = Scoring.POINTCalculation(dealerLsit);
		playerScore = Scoring.POINTCalculation(playerList);
		// Category scores rise with hand strength, so a plain comparison settles different
		// categories, e.g. a flush (5) beats a straight (4).
		if (dealerScore > playerScore) {
			return 0;
		} else if (dealerScore < playerScore) {
			return 1;
		} else {
			if (dealerScore == Scoring.FOUROFAKIND) {

				// Equal categories are decided first by the rank of the deciding group, and only
				// when those ranks match does the code fall through to a card-by-card comparison.
				indexdealer = Scoring.pointIndexcheck4ofAKind(dealerLsit);
				indexplayer = Scoring.pointIndexcheck4ofAKind(playerList);
				if (indexdealer > indexplayer) {
					return 0;
				} else if (indexdealer < indexplayer) {
					return 1;
				} else if (indexdealer == indexplayer) {
					for (int i = 0; i < dealerLsit.size(); i++) {
						if (dealerLsit.get(i).index > playerList.get(i).index) {
							return 0;
						} else if (dealerLsit.get(i).index < playerList.get(i).index) {
							return 1;
						} else if (dealerLsit.get(i).index == playerList.get(i).index) {
							// Position 4 is the fifth card, so returning 2 here means all five
							// positions matched, and the loop expects five-card hands.
							if (i == 4) {
								return 2;
							}
						}
					}

				}
			} else if (dealerScore == Scoring.THREEOFAKIND) {
				// Group rank comes before kickers: 13 13 13 4 2 beats 14 12 12 12 9 on 13 against
				// 12, even though the second hand leads with the higher card.
				indexdealer = Scoring.pointIndexcheckThreePair(dealerLsit);
				indexplayer = Scoring.pointIndexcheckThreePair(playerList);
				if (indexdealer > indexplayer) {
					return 0;
				} else if (indexdealer < indexplayer) {
					return 1;
				} else if (indexdealer == indexplayer) {
					for (int i = 0; i < dealerLsit.size(); i++) {
						if (dealerLsit.get(i).index > playerList.get(i).index) {
							return 0;
						} else if (dealerLsit.get(i).index < playerList.get(i).index) {
							return 1;
						} else if (dealerLsit.get(i).index == playerList.get(i).index) {
							if (i == 4) {
								return 2;
							}
						}
					}

				}
			} else if (dealerScore == Scoring.TWOPAIR) {
				// check2pairINDEX returns the higher pair's rank, so 14 14 13 3 3 beats 13 13 12
				// 12 14 on 14 against 13.
				indexdealer = Scoring.pointIndexcheckTWOPAIR(dealerLsit);
				indexplayer = Scoring.pointIndexcheckTWOPAIR(playerList);
				if (indexdealer > indexplayer) {
					return 0;
				} else if (indexdealer < indexplayer) {
					return 1;
				} else if (indexdealer == indexplayer) {
					// The second pair, always the fourth card, comes before the kicker: K K 7 7 3
					// beats K K Q 5 5.
					if (dealerLsit.get(3).index != playerList.get(3).index) {
						return dealerLsit.get(3).index > playerList.get(3).index ? 0 : 1;
					}
					for (int i = 0; i < dealerLsit.size(); i++) {
						if (dealerLsit.get(i).index > playerList.get(i).index) {
							return 0;
						} else if (dealerLsit.get(i).index < playerList.get(i).index) {
							return 1;
						} else if (dealerLsit.get(i).index == playerList.get(i).index) {
							if (i == 4) {
								return 2;
							}
						}
					}

				}
			} else if (dealerScore == Scoring.PAIR) {
				// With equal pair ranks the whole hand is read position by position: 14 9 9 5 2
				// against 14 11 9 9 3 ties at position 0 and returns 1 at position 1, where 9 is
				// below 11.
				indexdealer = Scoring.pointIndexcheckPAIR(dealerLsit);
				indexplayer = Scoring.pointIndexcheckPAIR(playerList);
				if (indexdealer > indexplayer) {
					return 0;
				} else if (indexdealer < indexplayer) {
					return 1;
				} else if (indexdealer == indexplayer) {
					for (int i = 0; i < dealerLsit.size(); i++) {
						if (dealerLsit.get(i).index > playerList.get(i).index) {
							return 0;
						} else if (dealerLsit.get(i).index < playerList.get(i).index) {
							return 1;
						} else if (dealerLsit.get(i).index == playerList.get(i).index) {
							if (i == 4) {
								return 2;
							}
						}
					}

				}
			} else {
				// A full house goes first by its three of a kind, always the middle card: 3 3 3 K K
				// loses to 9 9 9 2 2.
				if (dealerScore == Scoring.FULLHOUSE && dealerLsit.get(2).index != playerList.get(2).index) {
					return dealerLsit.get(2).index > playerList.get(2).index ? 0 : 1;
				}
				// The ace of A 5 4 3 2 counts low, so that straight loses to any other.
				boolean dealerLowAce = dealerLsit.get(0).index == 14 && dealerLsit.get(1).index == 5;
				boolean playerLowAce = playerList.get(0).index == 14 && playerList.get(1).index == 5;
				// Sorted high to low, A 5 4 3 2 has 14 at position 0, so against 6 5 4 3 2 the
				// card loop would give the dealer the win on 14 against 6; this check returns 1
				// first.
				if (dealerLowAce != playerLowAce) {
					return dealerLowAce ? 1 : 0;
				}
				// Otherwise equal royal flush, straight flush, full house, flush, straight or no-hand
				// scores are compared card by card, highest first. 2 means all five positions match.
				for (int i = 0; i < dealerLsit.size(); i++) {
					if (dealerLsit.get(i).index > playerList.get(i).index) {
						return 0;
					} else if (dealerLsit.get(i).index < playerList.get(i).index) {
						return 1;
					} else if (dealerLsit.get(i).index == playerList.get(i).index) {
						if (i == 4) {
							return 2;
						}
					}
				}

			}
		}
		// Reached only when a card-by-card loop ends without returning, which needs hands of fewer
		// than five cards that match at every position.
		return -1;

	}

}
