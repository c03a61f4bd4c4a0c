/*
 * Builds the full 52-card deck in a fixed order: ranks 2 up to the ace, with suits 0 to 3 inside
 * each rank. Each card is paired with its face drawable from the FACES table.
 */
package com.tormerex.carribanpoker.util;

import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.model.Cards;

import java.util.ArrayList;

/**
 * Builds the 52-card deck. index runs 2 to 14 (13 the king, 14 the ace, as Rules reads them) and
 * suit 0 to 3; image is the face drawable of that card.
 */
public class ArrangeCards {

	/**
	 * Face drawables by [index - 2][suit].
	 */
	private static final int[][] FACES = {
			{ R.drawable.card_2_0, R.drawable.card_2_1, R.drawable.card_2_2, R.drawable.card_2_3 },
			{ R.drawable.card_3_0, R.drawable.card_3_1, R.drawable.card_3_2, R.drawable.card_3_3 },
			{ R.drawable.card_4_0, R.drawable.card_4_1, R.drawable.card_4_2, R.drawable.card_4_3 },
			{ R.drawable.card_5_0, R.drawable.card_5_1, R.drawable.card_5_2, R.drawable.card_5_3 },
			{ R.drawable.card_6_0, R.drawable.card_6_1, R.drawable.card_6_2, R.drawable.card_6_3 },
			{ R.drawable.card_7_0, R.drawable.card_7_1, R.drawable.card_7_2, R.drawable.card_7_3 },
			{ R.drawable.card_8_0, R.drawable.card_8_1, R.drawable.card_8_2, R.drawable.card_8_3 },
			{ R.drawable.card_9_0, R.drawable.card_9_1, R.drawable.card_9_2, R.drawable.card_9_3 },
			{ R.drawable.card_10_0, R.drawable.card_10_1, R.drawable.card_10_2, R.drawable.card_10_3 },
			{ R.drawable.card_11_0, R.drawable.card_11_1, R.drawable.card_11_2, R.drawable.card_11_3 },
			{ R.drawable.card_12_0, R.drawable.card_12_1, R.drawable.card_12_2, R.drawable.card_12_3 },
			{ R.drawable.card_13_0, R.drawable.card_13_1, R.drawable.card_13_2, R.drawable.card_13_3 },
			{ R.drawable.card_14_0, R.drawable.card_14_1, R.drawable.card_14_2, R.drawable.card_14_3 } };

	/**
	 * Returns a new list on each call, always in the same order: card 0 is index 2 suit 0, card 1
	 * is index 2 suit 1, card 4 is index 3 suit 0, and card 51 is index 14 suit 3.
	 */
	public static ArrayList<Cards> initCards() {
		// Capacity 52 = 13 ranks × 4 suits.
		ArrayList<Cards> deck = new ArrayList<Cards>(52);
		for (int index = 2; index <= 14; index++) {
			for (int suit = 0; suit < 4; suit++) {
				// FACES rows start at index 2, hence index - 2, so the ace (14) reads row 12. The
				// Cards constructor takes index, image and suit in that order.
				deck.add(new Cards(index, FACES[index - 2][suit], suit));
			}
		}
		return deck;
	}
}
