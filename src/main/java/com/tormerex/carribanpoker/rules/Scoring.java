/*
 * Classifies a five-card hand into a poker category by trying the checks from strongest to weakest
 * and keeping the first that matches, or 0 when none does. Every check assumes the list is sorted
 * high to low by rank, which POINTCalculation and each pointIndexcheck method do in place on the
 * caller's list before reading it. Some checks mean what their names say only because of that
 * order: the pair check also matches stronger hands and the two-pair check also matches three of a
 * kind, so each must stay after the stronger checks. The pointIndexcheck methods return the rank
 * of the deciding group so that Rules can break ties between equal scores.
 */
package com.tormerex.carribanpoker.rules;

import com.tormerex.carribanpoker.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

/**
 * 
 * 
 * Cascade system for point calculation - ROYAL FLUSH
 * STRAIGHTFLUSH
 * FOUR OF A KIND
 * FULL HOUSE
 * FLUSH
 * STRAIGHT
 * THREE OF A KIND
 * TWO PAIR
 * ONE PAIR
 * 
 *
 */

public class Scoring {

	/**
	 * Category scores.
	 */
	public static final int ROYALFLUSH = 100;

	/**
	 * Values rise with hand strength and Rules compares two scores with < and >, so a new category
	 * needs a value between its neighbours; 0 stays free for a hand with no category.
	 */
	public static final int STRAIGHTFLUSH = 50;

	public static final int FOUROFAKIND = 20;

	public static final int FULLHOUSE = 7;

	public static final int FLUSH = 5;

	public static final int STRAIGHT = 4;

	public static final int THREEOFAKIND = 3;

	public static final int TWOPAIR = 2;

	public static final int PAIR = 1;

	/**
	 * Scores a hand by its highest matching category. The caller's list is sorted high to low in
	 * place. Every check below reads that order and expects five cards.
	 */
	public static int POINTCalculation(ArrayList<Cards> endlist) {
		int point;

		// Sorting lowest first and then reversing puts the highest rank at position 0, e.g. 3 13 9
		// 13 2 becomes 13 13 9 3 2, and the caller sees this new order afterwards.
		Collections.sort(endlist, indexcomp);
		Collections.reverse(endlist);
		printcads(endlist);
		// Order matters here: checkpair also matches two pair, three of a kind, full house and
		// four of a kind, and check2pair matches three of a kind, so each weaker check is reached
		// only after every stronger one has failed.
		if (checkRoyalFlush(endlist)) {
			point = ROYALFLUSH;
		} else if (checkStraightFlush(endlist)) {
			point = STRAIGHTFLUSH;
		} else if (check4ofAKind(endlist)) {
			point = FOUROFAKIND;
		} else if (checkfullHouse(endlist)) {
			point = FULLHOUSE;
		} else if (checkFlush(endlist)) {
			point = FLUSH;
		} else if (checkStaight(endlist)) {
			point = STRAIGHT;
		} else if (checkThreePair(endlist)) {
			point = THREEOFAKIND;
		} else if (check2pair(endlist)) {
			point = TWOPAIR;
		} else if (checkpair(endlist)) {
			point = PAIR;
		} else {
			point = 0;
		}
		return point;

	}

	private static void printcads(ArrayList<Cards> endlist) {
		for (int i = 0; i < endlist.size(); i++) {
		}
	}

	/**
	 * Sorts in place as POINTCalculation does, then returns the rank of the group that decides
	 * ties; Rules calls each of these methods only for a hand already scored in that category.
	 */
	public static int pointIndexcheck4ofAKind(ArrayList<Cards> endlist) {
		Collections.sort(endlist, indexcomp);
		Collections.reverse(endlist);
		return check4ofAKindINDEX(endlist);
	}

	public static int pointIndexcheckThreePair(ArrayList<Cards> endlist) {
		Collections.sort(endlist, indexcomp);
		Collections.reverse(endlist);
		return checkThreePairINDEX(endlist);
	}

	public static int pointIndexcheckTWOPAIR(ArrayList<Cards> endlist) {
		Collections.sort(endlist, indexcomp);
		Collections.reverse(endlist);
		return check2pairINDEX(endlist);
	}

	public static int pointIndexcheckPAIR(ArrayList<Cards> endlist) {
		Collections.sort(endlist, indexcomp);
		Collections.reverse(endlist);
		return checkpairIndex(endlist);
	}

	/**
	 * For each card this counts the equal ranks among the later cards, and exactly one means that
	 * card starts a pair. In 13 13 13 5 2 the first 13 has two later matches but the second has
	 * one, so a triple also returns true.
	 */
	private static boolean checkpair(ArrayList<Cards> endlist) {
		int count = 0;

		for (int i = 0; i < endlist.size() - 1; i++) {
			for (int j = i + 1; j < endlist.size(); j++) {
				if (endlist.get(i).index == endlist.get(j).index) {
					count++;
				}
			}
			if (count == 1) {
				// the pair
				return true;
			}
			count = 0;

		}

		return false;
	}

	/**
	 * Two pair leaves three distinct ranks among five cards, e.g. 13 13 7 7 3 gives {13, 7, 3}. A
	 * 3-1-1 hand also has three distinct ranks and passes the pair scan, so this check relies on
	 * checkThreePair having already failed.
	 */
	private static boolean check2pair(ArrayList<Cards> endlist) {

		int count = 0;
		ArrayList<Integer> remove = new ArrayList<Integer>();
		for (int i = 0; i < endlist.size(); i++) {
			remove.add(endlist.get(i).index);
		}

		HashSet<Integer> remdup = new HashSet<Integer>(remove);
		ArrayList<Integer> endrem = new ArrayList<Integer>(remdup);
		if (endrem.size() == 3) {
			for (int i = 0; i < endlist.size() - 1; i++) {
				for (int j = i + 1; j < endlist.size(); j++) {
					if (endlist.get(i).index == endlist.get(j).index) {
						count++;
					}
				}
				if (count == 1) {
					// the pair
					return true;
				}
				count = 0;

			}
		}
		return false;
	}

	/**
	 * Three distinct ranks means a 3-1-1 or a 2-2-1 split, and only the first has a card with two
	 * equal cards after it: position 1 of 13 9 9 9 2, while no card of 13 13 7 7 3 has more than
	 * one.
	 */
	private static boolean checkThreePair(ArrayList<Cards> endlist) {

		int count = 0;
		ArrayList<Integer> remove = new ArrayList<Integer>();
		for (int i = 0; i < endlist.size(); i++) {
			remove.add(endlist.get(i).index);
		}

		HashSet<Integer> remdup = new HashSet<Integer>(remove);
		ArrayList<Integer> endrem = new ArrayList<Integer>(remdup);
		if (endrem.size() == 3) {
			for (int i = 0; i < endlist.size() - 1; i++) {
				for (int j = i + 1; j < endlist.size(); j++) {
					if ((endlist.get(i).index == endlist.get(j).index) && (i != j)) {
						count++;
					}
				}
				if (count == 2) {
					// three of a kind
					return true;
				}
				count = 0;

			}
		}
		return false;
	}

	/**
	 * There are four neighbouring gaps in five cards, so the count reaches 4 only when every gap
	 * is one, i.e. five consecutive ranks such as 9 8 7 6 5.
	 */
	private static boolean checkStaight(ArrayList<Cards> endlist) {
		int count = 0;
		int diff;
		for (int i = 0; i < endlist.size() - 1; i++) {
			diff = endlist.get(i).index - endlist.get(i + 1).index;
			if (diff == 1) {
				count++;
			}
			if (count == 4) {
				return true;
			}
		}
		count = 0;
		// ace-low straight: A 5 4 3 2
		if (endlist.get(0).index == 14) {
			if (endlist.get(4).index == 2) {
				// With 14 first and 2 last, positions 1 to 4 need three gaps of one, which in
				// sorted order forces 5 4 3 2.
				for (int i = 1; i < endlist.size() - 1; i++) {
					diff = endlist.get(i).index - endlist.get(i + 1).index;
					if (diff == 1) {
						count++;
					}
					if (count == 3) {
						return true;
					}
				}

			}
		}
		return false;
	}

	/**
	 * Five cards share a suit exactly when all four neighbouring pairs match, so the count reaches
	 * 4 only on the last comparison.
	 */
	private static boolean checkFlush(ArrayList<Cards> endlist) {
		int count = 0;
		for (int i = 0; i < endlist.size() - 1; i++) {
			if ((endlist.get(i).suit == endlist.get(i + 1).suit)) {
				count++;
			}
			if (count == 4) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Two distinct ranks among five cards split either 3-2 or 4-1, and counting each rank's cards
	 * keeps only the 3-2 split. A HashSet gives no rank order, so both count orders are accepted.
	 */
	private static boolean checkfullHouse(ArrayList<Cards> endlist) {

		ArrayList<Integer> remove = new ArrayList<Integer>();
		for (int i = 0; i < endlist.size(); i++) {
			remove.add(endlist.get(i).index);
		}
		HashSet<Integer> remdup = new HashSet<Integer>(remove);
		ArrayList<Integer> endrem = new ArrayList<Integer>(remdup);

		if (endrem.size() == 2) {
			int count1 = 0;
			int count2 = 0;
			for (int i = 0; i < endlist.size(); i++) {
				// endrem holds Integer objects; comparing one with the int field unboxes it, so
				// ranks are compared by value.
				if (endrem.get(0) == endlist.get(i).index) {
					count1++;
				}
			}
			for (int i = 0; i < endlist.size(); i++) {
				if (endrem.get(1) == endlist.get(i).index) {
					count2++;
				}
			}
			if ((count1 == 2) && (count2 == 3)) {
				return true;
			} else if ((count1 == 3 && count2 == 2)) {
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	/**
	 * Four equal ranks among five sorted cards must cover position 0 or 1, so only those positions
	 * are tested. The count includes the card itself, so 4 means three other cards match it.
	 */
	private static boolean check4ofAKind(ArrayList<Cards> endlist) {
		int count = 0;

		for (int i = 0; i < (endlist.size() - 3); i++) {
			for (int j = 0; j < endlist.size(); j++) {
				if (endlist.get(i).index == endlist.get(j).index) {
					count++;
				}
			}
			if (count == 4) {
				return true;
			}
			count = 0;

		}

		return false;
	}

	/**
	 * index is set on every match, including each card matching itself, and the break keeps it at
	 * the four-card rank: 13 for 13 13 13 13 3, and 3 for 13 3 3 3 3 once position 0 fails with a
	 * count of 1.
	 */
	private static int check4ofAKindINDEX(ArrayList<Cards> endlist) {
		int count = 0;
		int index = -1;

		for (int i = 0; i < (endlist.size() - 3); i++) {
			for (int j = 0; j < endlist.size(); j++) {
				if (endlist.get(i).index == endlist.get(j).index) {
					count++;
					index = endlist.get(i).index;
				}
			}
			if (count == 4) {
				break;
			}
			count = 0;

		}

		return index;
	}

	/**
	 * Returns the rank of the first card with two equal cards after it, e.g. 9 for 13 9 9 9 2.
	 * When the hand does not have three distinct ranks the scan is skipped and -1 comes back.
	 */
	private static int checkThreePairINDEX(ArrayList<Cards> endlist) {

		int count = 0;
		int index = -1;
		ArrayList<Integer> remove = new ArrayList<Integer>();
		for (int i = 0; i < endlist.size(); i++) {
			remove.add(endlist.get(i).index);
		}

		HashSet<Integer> remdup = new HashSet<Integer>(remove);
		ArrayList<Integer> endrem = new ArrayList<Integer>(remdup);
		if (endrem.size() == 3) {
			for (int i = 0; i < endlist.size() - 1; i++) {
				for (int j = i + 1; j < endlist.size(); j++) {
					if ((endlist.get(i).index == endlist.get(j).index) && (i != j)) {
						count++;
						index = endlist.get(i).index;
					}
				}
				if (count == 2) {
					// three of a kind
					return index;
				}
				count = 0;

			}
		}
		return index;
	}

	/**
	 * Because the hand is sorted high to low, the first card with exactly one later match starts
	 * the higher pair: 13 12 12 5 5 returns 12, not 5.
	 */
	private static int check2pairINDEX(ArrayList<Cards> endlist) {

		int count = 0;
		int index = -1;
		ArrayList<Integer> remove = new ArrayList<Integer>();
		for (int i = 0; i < endlist.size(); i++) {
			remove.add(endlist.get(i).index);
		}

		HashSet<Integer> remdup = new HashSet<Integer>(remove);
		ArrayList<Integer> endrem = new ArrayList<Integer>(remdup);
		if (endrem.size() == 3) {
			for (int i = 0; i < endlist.size() - 1; i++) {
				for (int j = i + 1; j < endlist.size(); j++) {
					if (endlist.get(i).index == endlist.get(j).index) {
						count++;
						index = endlist.get(i).index;
					}
				}
				if (count == 1) {
					// the pair
					return index;
				}
				count = 0;

			}
		}
		return index;
	}

	/**
	 * Returns the rank of the first card with exactly one later match, e.g. 7 for 14 7 7 4 2, or
	 * -1 when no two cards share a rank.
	 */
	private static int checkpairIndex(ArrayList<Cards> endlist) {
		int count = 0;
		int index = -1;

		for (int i = 0; i < endlist.size() - 1; i++) {
			for (int j = i + 1; j < endlist.size(); j++) {
				if (endlist.get(i).index == endlist.get(j).index) {
					count++;
					index = endlist.get(i).index;
				}
			}
			if (count == 1) {
				// the pair
				break;
			}
			count = 0;

		}
		return index;

	}

	/**
	 * A gap of one counts only when the two neighbours also share a suit, so reaching 4 means five
	 * consecutive ranks all of one suit.
	 */
	private static boolean checkStraightFlush(ArrayList<Cards> endlist) {
		int count = 0;
		int diff;
		for (int i = 0; i < endlist.size() - 1; i++) {
			if ((endlist.get(i).suit == endlist.get(i + 1).suit)) {
				diff = endlist.get(i).index - endlist.get(i + 1).index;
				if (diff == 1) {
					count++;
				}
			}
			if (count == 4) {
				return true;
			}
		}
		count = 0;
		// ace-low straight flush: A 5 4 3 2 of one suit
		if (endlist.get(0).index == 14) {
			if (endlist.get(4).index == 2) {
				// The ace and the 2 must share a suit, and positions 1 to 4 must then give three
				// same-suit gaps of one, which forces 5 4 3 2.
				if ((endlist.get(0).suit == endlist.get(4).suit)) {

					for (int i = 1; i < endlist.size() - 1; i++) {
						if ((endlist.get(i).suit == endlist.get(i + 1).suit)) {
							diff = endlist.get(i).index - endlist.get(i + 1).index;
							if (diff == 1) {
								count++;
							}
						}
						if (count == 3) {
							return true;
						}
					}
				}
			}
		}

		return false;

	}

	/**
	 * With 14 at position 0, four same-suit gaps of one can only be 14 13 12 11 10 of one suit.
	 * POINTCalculation runs this check first, so such a hand never reaches checkStraightFlush.
	 */
	private static boolean checkRoyalFlush(ArrayList<Cards> endlist) {
		int count = 0;
		int diff;
		if (endlist.get(0).index == 14) {
			for (int i = 0; i < endlist.size() - 1; i++) {
				if ((endlist.get(i).suit == endlist.get(i + 1).suit)) {
					diff = endlist.get(i).index - endlist.get(i + 1).index;
					if (diff == 1) {
						count++;
					}
				}
				if (count == 4) {
					return true;
				}
			}

		}

		return false;
	}

	/**
	 * Orders cards by rank, lowest first, using the sign of the rank difference; every caller in
	 * this class reverses the list after sorting.
	 */
	public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {
		@Override
		public int compare(Cards o1, Cards o2) {
			return o1.index - o2.index;
		}

	};

}
