/*
 * Drives the history, level-cleared, unlock-table, rate-prompt, out-of-chips and share-score
 * screens. It checks the balance in "pref", the posts recorded by SimpleFacebook, toasts and
 * started intents. Most of these screens have no views to find, so the tests tap at places on the
 * 1024x768 design and read what the content view paints through drawn(). Within a test, each step
 * starts from the balance and sign-in state the step before it left.
 */
package com.tormerex.carribanpoker;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;

import com.fyber.ads.StandInAdActivity;
import com.sromku.simple.fb.SimpleFacebook;
import com.tormerex.carribanpoker.popup.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 10 to 13: history, level cleared, out of chips, share a score. */
public class PopupsTest extends ScreenTest {

	/**
	 * The message of the latest recorded post, or null when nothing has been posted.
	 */
	private static String lastPost() {
		List<com.sromku.simple.fb.entities.Feed> posts = SimpleFacebook.getPosts();
		return posts.isEmpty() ? null : posts.get(posts.size() - 1).getMessage();
	}

	/** Texts and the overlay ("lock") the popup draws. */
	private static List<String> drawn(Activity a) {
		// Only two Canvas overloads are overridden. Text or bitmaps drawn through any other
		// overload are not recorded, and the bitmap's 1024x768 size matches the design.
		List<String> out = new ArrayList<>();
		((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).draw(
				new Canvas(Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888)) {
					@Override
					public void drawText(String t, int s, int e, float x, float y, Paint p) {
						// Keeps only the characters in [s, e) that were actually drawn.
						out.add(t.substring(s, e));
					}

					@Override
					public void drawBitmap(Bitmap b, Rect src, RectF dst, Paint p) {
						// Any bitmap drawn through this overload is recorded as "lock". The locked
						// history expects exactly one, after the ten counts.
						out.add("lock");
					}
				});
		return out;
	}

	@Test
	public void historyShowsCountsAndUnlocksForHalfAMillion() {
		// The balance is one chip short of 500000. The stored counts 12, 5 and 9 must appear as
		// the first, second and seventh numbers drawn, and the seven other counts as 0.
		prefs().edit().putInt("CASINONUMBER", 0).putLong("BALANCE", 499999).putLong("WINCOUNTtt", 12)
				.putLong("losscount", 5).putLong("flushcount", 9).commit();
		GameScreen game = open(GameScreen.class);
		tap(game, GameScreen.ID_HISTORY);
		HistoryScreen history = openNext(game, HistoryScreen.class);
		List<String> counts = asList("12", "5", "0", "0", "0", "0", "9", "0", "0", "0");
		List<String> locked = new ArrayList<>(counts);
		locked.add("lock");
		assertEquals(locked, drawn(history));

		// With 499999 chips the unlock is refused: a toast, no charge, and the lock is still
		// drawn.
		tapAt(history, 584, 410);
		assertEquals("Not Enough Balance", toast());
		assertEquals(499999, balance());
		assertEquals(locked, drawn(history));

		prefs().edit().putLong("BALANCE", 600000).commit();
		tapAt(history, 584, 410);
		// 600000 - 500000 = 100000. Once paid, historylocked is false and the lock bitmap is no
		// longer drawn.
		assertEquals(100000, balance());
		assertFalse(prefs().getBoolean("historylocked", true));
		assertEquals(counts, drawn(history));
		// Tapping again after the unlock costs nothing.
		tapAt(history, 584, 410);
		assertEquals(100000, balance());
	}

	@Test
	public void levelClearedPaysMilestonesAndUnlockPopupSharesAfterLogin() {
		logout();
		prefs().edit().putLong("BALANCE", 1000).putInt("CURRENLEVEL", 1).commit();
		LevelClearedActivity level = open(LevelClearedActivity.class);
		// Clearing level 1 turns 1000 into 2000 and starts the achievement popup. Its text has two
		// spaces on each side of the number.
		assertEquals(2000, balance());
		assertEquals("Level  1  cleared", started(level, Achievementpopup.class).getStringExtra("showtext"));
		idle(400);
		// At level 1 nothing else is started, even after a wait.
		assertNull(shadowOf(level).getNextStartedActivity());

		prefs().edit().putInt("CURRENLEVEL", 5).commit();
		// After setup and recreate at level 5, the balance is 2500, 500 above the level-1 result.
		// By the time the unlock popup is open it is 3000.
		ActivityController<LevelClearedActivity> shown = Robolectric.buildActivity(LevelClearedActivity.class).setup();
		level = shown.recreate().get();
		assertEquals(2500, balance());
		idle(300);
		started(level, Achievementpopup.class);
		UnlockTableActivity unlock = openNext(level, UnlockTableActivity.class);
		assertEquals(1, unlock.getIntent().getIntExtra("unlocktable", 0));
		assertEquals(3000, balance());

		// Signed out, this tap pays 500 and starts the Facebook login screen. Once signed in
		// there, the same tap posts the unlock message and pays nothing more.
		tapAt(unlock, 516, 509);
		assertEquals(3500, balance());
		tapAt(openNext(unlock, LoginFBActivity.class), 649, 490);
		tapAt(unlock, 516, 509);
		assertEquals(3500, balance());
		assertEquals("I Unlocked new Table  ", lastPost());
		// This tap adds another 500 and closes the unlock popup.
		tapAt(unlock, 780, 224);
		assertEquals(4000, balance());
		assertTrue(unlock.isFinishing());

		// The level screen's own share tap posts the level message and starts no other screen.
		tapAt(level, 516, 527);
		assertEquals("I got level up 5", lastPost());
		assertNull(shadowOf(level).getNextStartedActivity());
	}

	@Test
	public void ratePromptOnEvenLevelsAfterThreeCallsAndThreeDays() {
		// A level-3 clear does not touch launch_count. Three level-4 clears raise it to 3, but no
		// dialog appears yet.
		prefs().edit().putInt("CURRENLEVEL", 3).commit();
		open(LevelClearedActivity.class);
		assertEquals(0, prefs().getLong("launch_count", 0));
		prefs().edit().putInt("CURRENLEVEL", 4).commit();
		for (int i = 0; i < 3; i++)
			open(LevelClearedActivity.class);
		assertEquals(3, prefs().getLong("launch_count", 0));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Moving the first launch back three days and one second makes the next even-level clear
		// (count 4) show the dialog. Its positive button opens the store listing.
		prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 86400000L - 1000).commit();
		LevelClearedActivity level = open(LevelClearedActivity.class);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		Intent store = shadowOf(level).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.tormerex.carribanpoker", store.getDataString());

		// The fifth count shows the dialog again. After the negative button, a further clear shows
		// no new dialog, and the count stays at 5.
		open(LevelClearedActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(10);
		open(LevelClearedActivity.class);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(5, prefs().getLong("launch_count", 0));
	}

	@Test
	public void noCoinsWatchPaysAfterAdAndBuyOpensStore() {
		// Two taps at the watch place. started() takes the first screen started, which must be the
		// ad.
		prefs().edit().putLong("BALANCE", 100).commit();
		NoCoins popup = open(NoCoins.class);
		tapAt(popup, 636, 527);
		tapAt(popup, 636, 527);
		Intent ad = started(popup, StandInAdActivity.class);
		StandInAdActivity shown = open(StandInAdActivity.class, ad);
		// The ad's result is handed back to the popup by hand. It pays 300: 100 + 300 = 400.
		shadowOf(popup).receiveResult(ad, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
		assertEquals(400, balance());
		assertEquals("Amount $300 added", toast());

		// Online, the buy place opens BuyScreen. Offline, it shows a toast and starts nothing.
		tapAt(popup, 326, 527);
		started(popup, BuyScreen.class);
		offline();
		tapAt(popup, 326, 527);
		assertEquals("Not Connected To Internet", toast());
		assertNull(shadowOf(popup).getNextStartedActivity());
	}

	@Test
	public void shareScorePublishesAndRewardsOnlyTheFirstTime() {
		logout();
		prefs().edit().putLong("BALANCE", 1000).putLong("SCORESHARE", 1500).commit();
		ShareScoreScreen share = open(ShareScoreScreen.class);
		// The popup draws exactly these two texts, with the SCORESHARE value in the second.
		assertEquals(asList("        Awesome Score !!!", "Tell Your Friends,You received: 1500 chips"), drawn(share));
		tapAt(share, 510, 524);
		assertEquals("I scored 1500", lastPost());
		// Even signed out, the first share posts the score and turns 1000 into 6000. It then
		// starts the achievement popup and finishes.
		assertEquals(6000, balance());
		Intent shared = started(share, Achievementpopup.class);
		assertEquals(" SCORE SHARED ON FACEBOOK", shared.getStringExtra("showtext"));
		assertEquals(asList(" SCORE SHARED ON FACEBOOK"), drawn(open(Achievementpopup.class, shared)));
		assertTrue(share.isFinishing());

		// A second share adds one more post but pays nothing and starts no screen.
		int posts = SimpleFacebook.getPosts().size();
		share = open(ShareScoreScreen.class);
		tapAt(share, 510, 524);
		assertEquals(posts + 1, SimpleFacebook.getPosts().size());
		assertEquals(6000, balance());
		assertNull(shadowOf(share).getNextStartedActivity());

		// Offline, the share shows a toast and posts nothing.
		offline();
		share = open(ShareScoreScreen.class);
		tapAt(share, 510, 524);
		assertEquals("Not Connected To Internet", toast());
		assertEquals(posts + 1, SimpleFacebook.getPosts().size());
	}
}
