/*
 * Deals ten cards, five for the banker and five for the player, from a list built by ArrangeCards.
 * The deal is steered toward a player win as the stored "lastw" counter grows. getBiasedValue
 * reads that counter and redeals until a stop is allowed, then returns the banker cards followed
 * by the player cards; it never writes the counter. getBiasedValueSim plays 500 rounds, writes
 * "lastw" back after each one, and logs the totals. Both methods share the shuffle and slice
 * helpers and the rndm and mlist fields.
 */
package com.tormerex.carribanpoker.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.tormerex.carribanpoker.model.Cards;
import com.tormerex.carribanpoker.rules.Rules;
import com.tormerex.carribanpoker.rules.Scoring;

import java.util.ArrayList;
import java.util.Random;

public class BiasingValues {

    ArrayList<Cards> cardList = new ArrayList<Cards>();
    /**
     * Deck used by both deal methods. It is reassigned to a fresh list from ArrangeCards.initCards
     * at the start of a deal, so the clear just before that only empties the previous list.
     */
    ArrayList<Cards> mlist = new ArrayList<Cards>(52);
    Random rndm = new Random();

    public ArrayList<Cards> getBiasedValue(SharedPreferences apppref, SharedPreferences.Editor prefEditor, long antibet) {
        ArrayList<Cards> finalSetTest = new ArrayList<Cards>();
        ArrayList<Cards> playercards = new ArrayList<Cards>();
        ArrayList<Cards> bankercards = new ArrayList<Cards>();

        // The simulation raises this counter on each round the player does not win and resets it
        // to 0 on a player win; it is 0 if never stored.
        int lastplayerwin = apppref.getInt("lastw", 0);

        mlist.clear();
        mlist = ArrangeCards.initCards();

        // keep dealing until a player win resets the counter, or the counter is already small enough
        int loopcount = rndm.nextInt(4) + lastplayerwin;
        do {
            finalSetTest.clear();
            bankercards.clear();
            playercards.clear();
            // Two in-place shuffles per deal of a list that is not rebuilt between deals; the
            // simulation instead rebuilds the list and shuffles it once.
            cardShuffle(mlist);
            cardShuffle(mlist);
            // Positions 5 to 9 are added first, so the banker gets deck cards 5 to 9 and the
            // player gets deck cards 0 to 4.
            finalSetTest.add(mlist.get(5));
            finalSetTest.add(mlist.get(6));
            finalSetTest.add(mlist.get(7));
            finalSetTest.add(mlist.get(8));
            finalSetTest.add(mlist.get(9));
            finalSetTest.add(mlist.get(0));
            finalSetTest.add(mlist.get(1));
            finalSetTest.add(mlist.get(2));
            finalSetTest.add(mlist.get(3));
            finalSetTest.add(mlist.get(4));
            bankercards = getCards(finalSetTest, 0);
            playercards = getCards(finalSetTest, 5);

            // A player win needs the banker to qualify and the comparison to return 1; a banker
            // that does not qualify never ends a forced redeal.
            if (Rules.CalculateBankerQualify(bankercards)) {
                int score = Rules.CalculateScoreBankervsPlayer(bankercards, playercards);

                if (score == 1) {
                    loopcount = 0;
                }
            }

        } while (loopcount > 3);

        ArrayList<Cards> finalCards = new ArrayList<Cards>();


        for (int i = 0; i < 5; i++) {
            finalCards.add(bankercards.get(i));
        }
        for (int i = 0; i < 5; i++) {
            finalCards.add(playercards.get(i));
        }
        if (finalCards.size() != 10) {
            finalCards = getBiasedValue(apppref, prefEditor, antibet);
        }

        return finalCards;

    }

    /**
     * Fisher-Yates shuffle that reorders the given list in place and returns that same list, so
     * callers may ignore the return value.
     */
    private ArrayList<Cards> cardShuffle(ArrayList<Cards> mlist) {
        for (int n = mlist.size() - 1; n > 0; n--) {
            int k = rndm.nextInt(n + 1);  // Random number between 0 and n.
            Cards temp = mlist.get(n);          // Save card n in temp.
            mlist.set(n, mlist.get(k));  // Copy the card from position k into position n.
            mlist.set(k, temp);         // Copy card n from temp into position k.
        }
        return mlist;
    }

    /**
     * Copies five cards starting at index; the list must hold at least index + 5 entries, or get
     * throws IndexOutOfBoundsException.
     */
    private ArrayList<Cards> getCards(ArrayList<Cards> dummylist, int index) {
        ArrayList<Cards> returnList = new ArrayList<Cards>();
        for (int i = index; i < index + 5; i++) {
            returnList.add(dummylist.get(i));
        }
        return returnList;
    }

    /*CODE FOR TEST*/

    public void getBiasedValueSim(SharedPreferences apppref, SharedPreferences.Editor prefEditor, long antibet) {
        ArrayList<Cards> finalSetTest = new ArrayList<Cards>();
        ArrayList<Cards> playercards = new ArrayList<Cards>();
        ArrayList<Cards> bankercards = new ArrayList<Cards>();

        long balance = 50000;
        int playerwin = 0;
        int dealerwin = 0;
        int notqualify = 0;
        long totbet = 0;
        long totwin = 0;

        for (int i = 0; i < 500; i++) {
            balance = balance - 3 * antibet;

            int lastplayerwin = apppref.getInt("lastw", 0);
            // random is 0 or 1. The loop deals once and repeats only while lastw is at least
            // random + 2. It stops early on a player win scoring 1 when random is 0, or scoring
            // above 1 when random is 1. Otherwise it stops on the 152nd deal.
            int random = rndm.nextInt(2);
            int value = 2;
            int loopcount = 0;

            totbet = totbet + 3 * antibet;


            do {

                mlist.clear();
                mlist = ArrangeCards.initCards();

                finalSetTest.clear();
                bankercards.clear();
                playercards.clear();
                cardShuffle(mlist);

                finalSetTest.add(mlist.get(5));
                finalSetTest.add(mlist.get(6));
                finalSetTest.add(mlist.get(7));
                finalSetTest.add(mlist.get(8));
                finalSetTest.add(mlist.get(9));
                finalSetTest.add(mlist.get(0));
                finalSetTest.add(mlist.get(1));
                finalSetTest.add(mlist.get(2));
                finalSetTest.add(mlist.get(3));
                finalSetTest.add(mlist.get(4));
                bankercards = getCards(finalSetTest, 0);
                playercards = getCards(finalSetTest, 5);

                if (loopcount > 150) {
                    break;
                }

                if (Rules.CalculateBankerQualify(bankercards)) {
                    int testscore = Rules.CalculateScoreBankervsPlayer(bankercards, playercards);
                    int playerScore = Scoring.POINTCalculation(playercards);

                    if (testscore == 1 && playerScore == 1 && random == 0) {
                        Log.e("biased1: ", "true");
                        break;
                    } else if (testscore == 1 && playerScore > 1 && random == 1) {
                        Log.e("biased2: ", "true");
                        break;
                    }
                }
                loopcount = loopcount + 1;
            } while (lastplayerwin >= random + value);

            Log.e("loopcount: ", loopcount + "");

            // Settles the round from the last deal: a banker win adds 1 to lastw and a player win
            // resets it to 0. Commit writes each change before the next round reads it.
            if (Rules.CalculateBankerQualify(bankercards)) {
                int testscore = Rules.CalculateScoreBankervsPlayer(bankercards, playercards);

                if (testscore == 0) {
                    prefEditor.putInt("lastw", apppref.getInt("lastw", 0) + 1);
                    prefEditor.commit();
                    dealerwin = dealerwin + 1;
                    Log.e("type", "banker wins " + Rules.PromtScoreCalculation(Scoring.POINTCalculation(bankercards)));
                }

                if (testscore == 1) {
                    prefEditor.putInt("lastw", 0);
                    prefEditor.commit();
                    int scorewin = Scoring.POINTCalculation(playercards);
                    // Example with antibet = 100 and scorewin = 3: the balance gains 200 + 200 +
                    // 600 = 1000, and totwin gains 100 + 600 = 700.
                    balance = balance + (2 * antibet) + (2 * antibet) + (2 * antibet * scorewin);
                    totwin = totwin + (1 * antibet) + (2 * antibet * scorewin);
                    Log.e("type", "player wins " + Rules.PromtScoreCalculation(Scoring.POINTCalculation(playercards)));
                    playerwin = playerwin + 1;

                }


            } else {
                Log.e("type ", "does not qualify");
                prefEditor.putInt("lastw", apppref.getInt("lastw", 0) + 1);
                prefEditor.commit();
                balance = balance + (2 * antibet) + (2 * antibet);
                totwin = totwin + (1 * antibet);
                notqualify = notqualify + 1;
            }

        }

        Log.e("balance ", "" + balance);
        Log.e("playerwin ", "" + playerwin);
        Log.e("dealerwin ", "" + dealerwin);
        Log.e("not qualify ", "" + notqualify);
        Log.e("balance ", "" + balance);
        Log.e("totwin ", "" + totwin);

    }
}
