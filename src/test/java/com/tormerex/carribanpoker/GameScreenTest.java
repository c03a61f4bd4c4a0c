/*
 * Plays rounds on GameScreen tables under Robolectric. Taps on chips, deal, fold, play and clear
 * are checked against the balance, the ante and raise texts, the toasts and the stored stats. The
 * tests also read back the showdown payouts, the first-hand achievements, level progress,
 * interstitial timing, the player picture and the blink hint. A helper opens a table with a given
 * number and balance. Between deal and play, each round swaps fixed hands into the screen's
 * private hand lists by reflection, so the outcome is known in advance. Fixed idle times let the
 * table's delayed steps run before each check.
 */
package com.tormerex.carribanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.fyber.ads.StandInAdActivity;
import com.tormerex.carribanpoker.model.Cards;
import com.tormerex.carribanpoker.popup.Achievementpopup;
import com.tormerex.carribanpoker.popup.LevelClearedActivity;
import com.tormerex.carribanpoker.popup.NoCoins;
import com.tormerex.carribanpoker.popup.ShareScoreScreen;
import com.tormerex.carribanpoker.rules.Rules;
import com.tormerex.carribanpoker.rules.Scoring;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;

/** Jobs 8, 9 and 22 on the game table, the payouts, level progress and the blink hint. */
public class GameScreenTest extends ScreenTest {

	/**
	 * View ids on the table. Chips are tapped by ids 6 to 9 directly: 9 is the smallest chip and 6
	 * the largest, e.g. 10, 20, 50, 100 on table 0.
	 */
	private static final int FOLD = 1, DEAL = 12, CLEAR = 14, PLAY = 809, REBET = 1100, ANTE = 1300,
			RAISE = 1302, DEALER = 1305, PLAYER = 1202, HINT = 315;

	/**
	 * Table number and balance are written to prefs before the screen opens; the 700 ms idle lets
	 * its set-up finish.
	 */
	private static GameScreen table(int no, long balance) {
		prefs().edit().putInt("CASINONUMBER", no).putLong("BALANCE", balance).commit();
		GameScreen g = open(GameScreen.class);
		idle(700);
		return g;
	}

	private static int shown(GameScreen g, int id) {
		return g.findViewById(id).getVisibility();
	}

	/**
	 * Reads the screen's private hand list itself, not a copy, so a caller can change the cards
	 * the screen will score.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<Cards> hand(GameScreen g, String name) throws Exception {
		Field f = GameScreen.class.getDeclaredField(name);
		f.setAccessible(true);
		return (ArrayList<Cards>) f.get(g);
	}

	/** Cards from (index, suit) pairs. */
	private static ArrayList<Cards> cards(int... v) {
		// Every card gets the same face image, since only index and suit matter to the scoring.
		ArrayList<Cards> h = new ArrayList<>();
		for (int i = 0; i < v.length; i += 2)
			h.add(new Cards(v[i], R.drawable.card_2_0, v[i + 1]));
		return h;
	}

	/** Ante with chip id, deal, swap in these hands, play; the balance change at the showdown. */
	private static long round(GameScreen g, int chip, ArrayList<Cards> dealer, ArrayList<Cards> player)
			throws Exception {
		// The 4000 ms idle lets the previous round's delayed steps finish before the next ante.
		// The result is the net balance change: negative for stakes lost, positive for winnings.
		idle(4000);
		long before = balance();
		tap(g, chip);
		tap(g, DEAL);
		idle(2300);
		// clear and addAll keep the list object the screen holds, so the swapped hands are the
		// ones scored.
		hand(g, "bankercards").clear();
		hand(g, "bankercards").addAll(dealer);
		hand(g, "playercards").clear();
		hand(g, "playercards").addAll(player);
		tap(g, PLAY);
		idle(1200);
		return balance() - before;
	}

	@Test
	public void playRoundBuildsAnteDealsFoldsAndPaysTheShowdown() throws Exception {
		GameScreen g = table(0, 90); // chips 10, 20, 50, 100; ante capped at 500 / 3
		// The 100 chip is more than the balance of 90, so NoCoins opens and no bet is placed.
		tap(g, 6);
		started(g, NoCoins.class);
		idle(2000);
		// Ante 10 plus 50 would make an ante of 60 with 30 left, short of the 120 raise, so the 50
		// is refused. Adding 20 gives an ante of 30 with 60 left, exactly the raise.
		tap(g, 9);
		tap(g, 7);
		assertEquals("You Won't be Able to Raise!!!", toast());
		tap(g, 8);
		assertEquals("$30", text(g, ANTE));
		assertEquals(60, balance());
		tap(g, DEAL);
		idle(2300);
		assertEquals(View.VISIBLE, shown(g, FOLD));
		assertEquals(View.VISIBLE, shown(g, PLAY));
		tap(g, FOLD);
		assertEquals("YOU SURRENDERED", toast());
		idle(2700);
		// A fold forfeits the ante: the balance stays at 60 and the ante text empties.
		assertEquals(60, balance());
		assertEquals("", text(g, ANTE));

		prefs().edit().putLong("BALANCE", 400).commit(); // topped up
		tap(g, 6);
		// A second 100 would make the ante 200, over the cap of 500 / 3 (about 166), so it is
		// refused and the ante stays at 100.
		tap(g, 6);
		assertEquals("Bet Exceeds Table Limit", toast());
		assertEquals("$100", text(g, ANTE));
		tap(g, DEAL);
		idle(2300);
		ArrayList<Cards> d = new ArrayList<>(hand(g, "bankercards")), p = new ArrayList<>(hand(g, "playercards"));
		tap(g, PLAY);
		// PLAY stakes a raise of twice the ante, taking the balance from 300 to 100.
		assertEquals("$200", text(g, RAISE));
		assertEquals(100, balance());
		idle(1300);
		// Expected results are recomputed from the dealt hands with Rules and Scoring, so the
		// checks hold for any deal.
		boolean q = Rules.CalculateBankerQualify(new ArrayList<>(d));
		int s = Rules.CalculateScoreBankervsPlayer(new ArrayList<>(d), new ArrayList<>(p));
		int m = Scoring.POINTCalculation(p);
		assertEquals(Rules.PromtScoreCalculation(m), text(g, PLAYER));
		assertEquals(q ? Rules.PromtScoreCalculation(Scoring.POINTCalculation(d)) : "Dealer Doesn't Qualify",
				text(g, DEALER));
		long bonus = m == 5 ? 800 : m == 4 ? 1000 : m == 3 ? 1500 : m == 50 ? 2000 : 0;
		// Return on the 300 staked: 400 when the dealer does not qualify (ante paid even, raise
		// returned), 0 on a loss, 300 on a tie. On a win it is the ante 100 paid even with its
		// stake, the raise 200 paid at the hand's multiplier (2 for code 0) with its stake, plus
		// the bonus for that hand code.
		long pay = !q ? 400 : s == 0 ? 0 : s == 2 ? 300 : 200 * ((m == 0 ? 2 : m) + 1) + 200 + bonus;
		assertEquals(100 + pay, balance());
		// One showdown updates at most one of the win and loss counters; lastw is 1 after a loss
		// or a non-qualifying dealer.
		assertEquals(q && s == 1 ? 1 : 0, prefs().getLong("WINCOUNTtt", 0));
		assertEquals(q && s == 0 ? 1 : 0, prefs().getLong("losscount", 0));
		assertEquals(!q || s == 0 ? 1 : 0, prefs().getInt("lastw", 0));
		// The 300 staked counts toward the level: 300 of the first level's 5000 is 6 percent.
		assertEquals(300, prefs().getLong("YOURBET", 0));
		assertEquals(6, prefs().getInt("LEVELPROGRESS", 0));
	}

	@Test
	public void clearRefundsTheAnteAndRebetPlacesTheLastDealtAnte() {
		GameScreen g = table(1, 10000); // chips 20, 50, 100, 500
		tap(g, 9);
		tap(g, 8);
		idle(300);
		assertEquals("$70", text(g, ANTE));
		tap(g, DEAL);
		idle(2300);
		tap(g, FOLD);
		idle(2700);
		tap(g, 7); // 100, then cleared
		idle(300);
		// 9830 = 10000 - 70 lost in the fold - 100 just bet; CLEAR gives the 100 back.
		assertEquals(9830, balance());
		tap(g, CLEAR);
		assertEquals(9930, balance());
		idle(700);
		assertEquals("", text(g, ANTE));
		// REBET replays the last ante that was dealt (70), not the 100 that was cleared.
		assertEquals(View.VISIBLE, shown(g, REBET));
		tap(g, REBET);
		idle(300);
		assertEquals("$70", text(g, ANTE));
		assertEquals(9860, balance());
	}

	@Test
	public void backTwiceWithinThreeSecondsLeavesTheTable() {
		GameScreen g = table(2, 1000);
		// The first press only toasts. After 3100 ms the window has lapsed, so the second press
		// counts as a first press again; the third, 2900 ms later, falls inside the window and
		// finishes.
		g.onBackPressed();
		assertEquals("Press back Again to exit", toast());
		assertFalse(g.isFinishing());
		idle(3100);
		g.onBackPressed();
		assertFalse(g.isFinishing());
		idle(2900);
		g.onBackPressed();
		assertTrue(g.isFinishing());
	}

	@Test
	public void showdownPaysEachOutcomeAndFirstHandAchievements() throws Exception {
		GameScreen g = table(2, 10000); // ante 50, raise 100
		// A dealer hand of ace and king with no pair, used below as a qualifying but beatable
		// hand.
		ArrayList<Cards> akHigh = cards(14, 0, 13, 1, 11, 2, 8, 3, 4, 0);
		// A pair of kings beats ace high, so both stakes are lost: -150.
		assertEquals(-150, round(g, 9, cards(13, 0, 13, 1, 9, 2, 7, 3, 3, 0), cards(14, 1, 12, 2, 9, 3, 6, 0, 2, 1)));
		assertEquals("YOU LOSE", toast());
		// Identical ranks tie, and both stakes come back: 0.
		assertEquals(0, round(g, 9, cards(14, 0, 13, 1, 9, 2, 7, 3, 3, 0), cards(14, 1, 13, 2, 9, 3, 7, 0, 3, 1)));
		assertEquals("ITS A TIE", toast());
		// Queen high does not qualify the dealer: the ante is paid even and the raise returned
		// (+50), whatever the player holds.
		assertEquals(50, round(g, 9, cards(12, 0, 11, 1, 9, 2, 7, 3, 3, 0), cards(2, 1, 2, 2, 9, 3, 6, 0, 4, 1)));
		assertEquals("Dealer Doesn't Qualify", text(g, DEALER));
		// Ace-king-queen beats ace-king-jack: ante +50, raise 100 at 2 to 1 for +200.
		assertEquals(250, round(g, 9, akHigh, cards(14, 1, 13, 2, 12, 3, 5, 0, 3, 1)));
		// A first flush: 50 + 100 × 5 + 800 = 1350. The 800 is a first-time bonus; the next flush
		// pays 550 without it.
		assertEquals(1350, round(g, 9, akHigh, cards(2, 0, 5, 0, 7, 0, 9, 0, 11, 0)));
		assertEquals("FLUSH", text(g, PLAYER));
		idle(2500);
		started(g, ShareScoreScreen.class);
		assertEquals(" First Flush ", started(g, Achievementpopup.class).getStringExtra("showtext"));
		// 500 is the raise's winnings, 100 × 5.
		assertEquals(500, prefs().getLong("SCORESHARE", 0));
		assertEquals(550, round(g, 9, akHigh, cards(2, 1, 5, 1, 7, 1, 9, 1, 11, 1)));
		idle(2500);
		// The second flush still offers sharing but starts no achievement popup.
		started(g, ShareScoreScreen.class);
		assertNull(shadowOf(g).getNextStartedActivity());
	}

	@Test
	public void stakesMoveLevelProgressAndCrossingATargetLevelsUp() throws Exception {
		GameScreen g = table(3, 100000); // ante 1000: stake 3000 of LEVEL[0] 5000
		ArrayList<Cards> pair = cards(13, 0, 13, 1, 9, 2, 7, 3, 3, 0), high = cards(14, 1, 12, 2, 9, 3, 6, 0, 2, 1);
		// Stake 3000 = ante 1000 + raise 2000, which is 60 percent of the 5000 target; view 900 is
		// the progress bar.
		round(g, 8, pair, high);
		assertEquals(3000, prefs().getLong("YOURBET", 0));
		assertEquals(60, prefs().getInt("LEVELPROGRESS", 0));
		assertEquals(60, ((ProgressBar) g.findViewById(900)).getProgress());
		// The second stake brings the total to 6000, past 5000. The level becomes 1, and the bet
		// total and progress reset to 0 without carrying the extra 1000. Label 901 reads 1, and
		// LevelClearedActivity follows after a delay.
		round(g, 8, pair, high);
		assertEquals(1, prefs().getInt("CURRENLEVEL", 0));
		assertEquals(0, prefs().getLong("YOURBET", -1));
		assertEquals(0, prefs().getInt("LEVELPROGRESS", -1));
		assertEquals("1", text(g, 901));
		idle(1900);
		started(g, LevelClearedActivity.class);
	}

	@Test
	public void interstitialFollowsARoundTwoMinutesAfterTheLastUnlessAdsAreRemoved() throws Exception {
		GameScreen g = table(2, 10000);
		ArrayList<Cards> pair = cards(13, 0, 13, 1, 9, 2, 7, 3, 3, 0), high = cards(14, 1, 12, 2, 9, 3, 6, 0, 2, 1);
		// With AD_LAST_APPEARANCE not reset, no ad follows the round.
		round(g, 9, pair, high);
		idle(5100);
		assertNull(shadowOf(g).getNextStartedActivity());
		// An appearance time of 0 is long past, so the next round is followed by the ad activity
		// within 5100 ms.
		prefs().edit().putLong("AD_LAST_APPEARANCE", 0).commit();
		round(g, 9, pair, high);
		idle(5100);
		started(g, StandInAdActivity.class);
		// removeadd suppresses the ad even when the last appearance is long past.
		prefs().edit().putLong("AD_LAST_APPEARANCE", 0).putBoolean("removeadd", true).commit();
		round(g, 9, pair, high);
		idle(5100);
		assertNull(shadowOf(g).getNextStartedActivity());
	}

	/** Table 0 once the player's picture has loaded off the main thread and the name shows. */
	private static GameScreen tableWithPlayer() throws InterruptedException {
		GameScreen g = table(0, 1000);
		// The picture loads on a background thread, so the loop alternates 20 ms of real sleep
		// with 50 ms of looper time, up to 100 times, until name view 1501 is filled.
		for (int i = 0; i < 100 && text(g, 1501).isEmpty(); i++) {
			Thread.sleep(20);
			idle(50);
		}
		return g;
	}

	@Test
	public void tableShowsThePlayersNameAndPictureOrNoPictureForAGuest() throws Exception {
		// An 8 × 8 PNG in a temp file, handed over as a file URI that ProfileImage reads with
		// URL.openStream.
		File png = File.createTempFile("player", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		prefs().edit().putString("username", "Ann").putString("imgurl", png.toURI().toString()).commit();
		GameScreen g = tableWithPlayer();
		assertEquals("Ann", text(g, 1501));
		// Width 8 shows the loaded bitmap is the one that was written.
		assertEquals(8, ((ImageView) g.findViewById(1500)).getDrawable().getIntrinsicWidth());

		// An empty URL makes ProfileImage return null, so picture view 1500 has no drawable.
		prefs().edit().putString("username", "Guest").putString("imgurl", "").commit();
		g = tableWithPlayer();
		assertEquals("Guest", text(g, 1501));
		assertNull(((ImageView) g.findViewById(1500)).getDrawable());
	}

	@Test
	public void blinkHintShowsOnTheFirstTablesUntilTheFirstLaunchesPass() {
		GameScreen g = table(2, 1000);
		View hint = g.findViewById(HINT);
		// The hint shows on table 2 as an animated background.
		assertEquals(View.VISIBLE, hint.getVisibility());
		assertTrue(hint.getBackground() instanceof AnimationDrawable);
		tap(g, 9);
		int[] at = new int[2];
		g.findViewById(DEAL).getLocationOnScreen(at);
		// After a chip is placed, the hint sits 20 px right of the DEAL button; DEAL hides it and
		// drops the animation.
		assertEquals(at[0] + 20, ((AbsoluteLayout.LayoutParams) hint.getLayoutParams()).x);
		tap(g, DEAL);
		assertEquals(View.GONE, hint.getVisibility());
		assertNull(hint.getBackground());
		// Table 3 never shows the hint, and a launch_count of 3 hides it on table 2 as well.
		assertEquals(View.GONE, shown(table(3, 1000), HINT));
		prefs().edit().putLong("launch_count", 3).commit();
		assertEquals(View.GONE, shown(table(2, 1000), HINT));
	}
}
