/*
 * Drives HomeScreen under Robolectric through its widgets and the popups they start. It covers
 * balance, level and the table carousel with its unlock levels, the rate popup, the daily bonus
 * and its real-time countdown, invites, leaderboard, the rules image, settings, achievements, the
 * gift button and the achievement popup. Each screen is built through an ActivityController kept
 * in a field, so its countdown can be paused after each test. Helpers page the carousel, compare
 * shown drawables, wait on the countdown label and build multi-pointer touches. Outcomes are read
 * from prefs, toasts, view state and the next started activity.
 */
package com.tormerex.carribanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.StandInLeaderboardActivity;
import com.sromku.simple.fb.SimpleFacebook;
import com.tormerex.carribanpoker.adapter.CustomPagerAdapter;
import com.tormerex.carribanpoker.popup.AchievementActivity;
import com.tormerex.carribanpoker.popup.Achievementpopup;
import com.tormerex.carribanpoker.popup.FriendInviteScreen;
import com.tormerex.carribanpoker.popup.LoginBonusActivity;
import com.tormerex.carribanpoker.popup.LoginFBActivity;
import com.tormerex.carribanpoker.popup.ReroutePopUp;
import com.tormerex.carribanpoker.popup.RulesScreen;
import com.tormerex.carribanpoker.util.AchievementsConstants;
import com.tormerex.carribanpoker.view.TouchImageView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5-7, 14-19 and 21: the home screen and the popups it opens. */
public class HomeScreenTest extends ScreenTest {

	/**
	 * Levels at which tables 3 to 15 unlock, indexed by t - 3: table 3 opens at level 5 and table
	 * 15 at 125. Tables 0 to 2 need no level.
	 */
	private static final int[] UNLOCK = {5, 8, 12, 16, 20, 25, 35, 50, 60, 75, 90, 110, 125};
	private ActivityController<HomeScreen> controller;

	/**
	 * Pausing the last built HomeScreen stops its countdown from ticking into later tests.
	 */
	@After
	public void stopCountdown() {
		if (controller != null) {
			controller.pause();
		}
	}

	private HomeScreen home() {
		// setup runs the screen through to resumed. It opens the rate popup first, and that start
		// is taken off the queue so later checks see only what the test triggers.
		controller = Robolectric.buildActivity(HomeScreen.class).setup();
		started(controller.get(), ReroutePopUp.class);
		idle(100);
		return controller.get();
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/** The icon of carousel table i, after paging to it. */
	private static ImageView table(HomeScreen home, int i) {
		ViewPager pager = (ViewPager) home.findViewById(HomeScreen.ID_VIEWPAGER);
		pager.setCurrentItem(i, false);
		idle(10);
		// ViewPager keeps several pages as children in no fixed order, so the current page is the
		// child whose left edge equals the pager's scroll offset.
		for (int c = 0;; c++) {
			View page = pager.getChildAt(c);
			if (page.getLeft() == pager.getScrollX()) {
				return (ImageView) page.findViewById(R.id.imageView_icon1);
			}
		}
	}

	private static boolean shows(ImageView v, int drawable) {
		// Drawables loaded from the same resource share a ConstantState, so this tells which
		// resource an ImageView shows.
		return v.getDrawable().getConstantState() == v.getResources().getDrawable(drawable).getConstantState();
	}

	/** Waits on the real-time countdown until the bonus label matches. */
	private static void awaitLabel(Activity a, String regex) throws InterruptedException {
		// The countdown runs on the real clock, so at least a second of real time must pass before
		// the label can change. The polling then allows up to 100 rounds of 20 ms sleep plus 50 ms
		// of looper time, and the final assert reports the label seen.
		Thread.sleep(1100);
		for (int i = 0; i < 100 && !text(a, HomeScreen.ID_COLLECT_BONUS).matches(regex); i++) {
			Thread.sleep(20);
			idle(50);
		}
		String label = text(a, HomeScreen.ID_COLLECT_BONUS);
		assertTrue(label, label.matches(regex));
	}

	@Test
	public void showsBalanceLevelProgressAndLockedTables() {
		prefs().edit().putLong("BALANCE", 123456).putInt("CURRENLEVEL", 8).putInt("LEVELPROGRESS", 40).commit();
		HomeScreen home = home();
		assertEquals("123456", text(home, HomeScreen.ID_BALANCE));
		assertEquals("8", text(home, HomeScreen.ID_PROGRESSBAR_TEXT));
		assertEquals(40, ((ProgressBar) home.findViewById(HomeScreen.ID_PROGRESSBAR)).getProgress());
		// There are 16 tables. At level 8, tables 0 to 4 are open (table 4 unlocks at 8) and
		// tables 5 onward show the locked icon.
		assertEquals(16, ((ViewPager) home.findViewById(HomeScreen.ID_VIEWPAGER)).getAdapter().getCount());
		for (int i = 0; i < 16; i++) {
			int[] icons = i < 5 ? CustomPagerAdapter.head : CustomPagerAdapter.head_locked;
			assertTrue("table " + i, shows(table(home, i), icons[i]));
		}
	}

	@Test
	public void ratePopupSkipsOrOpensStoreAndToastsOffline() {
		HomeScreen home = open(HomeScreen.class);
		ReroutePopUp rate = openNext(home, ReroutePopUp.class);
		// SKIP only closes the popup.
		tap(rate, ReroutePopUp.SKIP);
		assertTrue(rate.isFinishing());

		rate = open(ReroutePopUp.class);
		// The store button opens an ACTION_VIEW intent for the app's details page.
		tap(rate, ReroutePopUp.FACEBOOKSHARE);
		Intent store = next(rate);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().contains("details?id="));

		// Offline, the same button toasts and neither opens anything nor closes the popup.
		offline();
		tap(rate, ReroutePopUp.FACEBOOKSHARE);
		assertEquals("Not Connected To Internet", toast());
		assertNull(next(rate));
		assertFalse(rate.isFinishing());
	}

	@Test
	public void dailyBonusCreditsThenCountsDownAndIgnoresTaps() throws Exception {
		prefs().edit().putLong("BALANCE", 5000).commit();
		HomeScreen home = home();
		assertEquals("BONUS", text(home, HomeScreen.ID_COLLECT_BONUS));
		// The first collect credits 1000 (5000 to 6000) and sets timetillend four hours after the
		// tap, with 5 s of slack.
		tap(home, HomeScreen.ID_COLLECT_BONUS);
		long now = System.currentTimeMillis();
		openNext(home, LoginBonusActivity.class);
		assertEquals(6000, balance());
		long wait = prefs().getLong("timetillend", 0);
		long end = wait - now - 4 * 3600_000L;
		assertTrue(end >= 0 && end < 5000);
		// Opening the bonus again before timetillend credits nothing and leaves the end time
		// unchanged.
		open(LoginBonusActivity.class);
		assertEquals(6000, balance());
		assertEquals(wait, prefs().getLong("timetillend", 0));

		// Pause and resume restart the countdown, which then reads about 03:59:5x; taps on the
		// label open nothing while it runs.
		controller.pause().resume();
		idle(100);
		awaitLabel(home, "03:59:5\\d");
		tap(home, HomeScreen.ID_COLLECT_BONUS);
		assertNull(next(home));

		// Once timetillend has passed, the bonus pays another 1000.
		prefs().edit().putLong("timetillend", System.currentTimeMillis() - 1).commit();
		open(LoginBonusActivity.class);
		assertEquals(7000, balance());
	}

	@Test
	public void countdownLabelFormatAndEnd() throws Exception {
		// 3725 s is 1 h 2 min 5 s, so after the 1.1 s wait the label reads 01:02:03 or 01:02:04.
		prefs().edit().putLong("timetillend", System.currentTimeMillis() + 3725_000L).commit();
		HomeScreen home = home();
		awaitLabel(home, "01:02:0\\d");
		controller.pause();

		// With 1.5 s left, the countdown ends during the wait: the label returns to BONUS and
		// timetillend is reset to 0.
		prefs().edit().putLong("timetillend", System.currentTimeMillis() + 1500).commit();
		home = home();
		awaitLabel(home, "BONUS");
		assertEquals(0, prefs().getLong("timetillend", -1));
	}

	@Test
	public void openTableStartsGameAndLockedTableToasts() {
		HomeScreen home = home();
		// An open table stores its number at once but starts GameScreen only after a short delay:
		// nothing at 100 ms, the game by 200 ms.
		table(home, 1).performClick();
		idle(100);
		assertEquals(1, prefs().getInt("CASINONUMBER", -1));
		assertNull(next(home));
		idle(100);
		started(home, GameScreen.class);

		// At level 0 table 3 is locked: it toasts, opens nothing and leaves CASINONUMBER at 1.
		table(home, 3).performClick();
		idle(300);
		assertEquals("TABLE LOCKED!!!", toast());
		assertNull(next(home));
		assertEquals(1, prefs().getInt("CASINONUMBER", -1));
	}

	@Test
	public void tablesUnlockAtTheirLevels() {
		for (int t = 3; t < 16; t++) {
			// Each table is tried one level below its unlock level and exactly at it; for example
			// table 7 (UNLOCK[4] = 20) is locked at 19 and open at 20. CASINONUMBER is preset to
			// -1 and toasts are reset, so a locked click shows as -1 with one toast and an open
			// click as t with none.
			for (int level = UNLOCK[t - 3] - 1; level <= UNLOCK[t - 3]; level++) {
				boolean open = level == UNLOCK[t - 3];
				prefs().edit().putInt("CURRENLEVEL", level).putInt("CASINONUMBER", -1).commit();
				ShadowToast.reset();
				ImageView icon = table(home(), t);
				assertTrue("table " + t + " level " + level,
						shows(icon, (open ? CustomPagerAdapter.head : CustomPagerAdapter.head_locked)[t]));
				icon.performClick();
				assertEquals(open ? t : -1, prefs().getInt("CASINONUMBER", -1));
				assertEquals(open ? 0 : 1, ShadowToast.shownToastCount());
			}
		}
	}

	@Test
	public void inviteAsksForLoginThenCreditsPerFriendAndToastsOffline() {
		List<String> friends = SimpleFacebook.accountFriendIds;
		// The friend list is static, so it is restored in finally; four friends set the expected
		// credit.
		SimpleFacebook.accountFriendIds = Arrays.asList("a", "b", "c", "d");
		try {
			logout();
			prefs().edit().putLong("BALANCE", 1000).commit();
			HomeScreen home = home();
			tap(home, HomeScreen.ID_INVITE);
			FriendInviteScreen invite = openNext(home, FriendInviteScreen.class);
			// While logged out, the first tap at this point opens the login popup instead of
			// inviting.
			tapAt(invite, 660, 520);
			LoginFBActivity login = openNext(invite, LoginFBActivity.class);
			// Logging in only closes the popup; nothing is credited until the invite is tapped
			// again.
			tapAt(login, 649, 490);
			assertTrue(login.isFinishing());
			assertEquals(1000, balance());
			tapAt(invite, 660, 520);
			// 800 = 4 friends × 200, after which the invite screen closes.
			assertEquals(1800, balance());
			assertTrue(invite.isFinishing());

			// Offline, the invite toasts, opens nothing and credits nothing.
			offline();
			tap(home, HomeScreen.ID_INVITE);
			invite = openNext(home, FriendInviteScreen.class);
			tapAt(invite, 660, 520);
			assertEquals("Not Connected To Internet", toast());
			assertNull(next(invite));
			assertEquals(1800, balance());
		} finally {
			SimpleFacebook.accountFriendIds = friends;
		}
	}

	@Test
	public void leaderboardSignsInThenShowsBoardWithBalance() {
		prefs().edit().putLong("BALANCE", 987654321L).commit();
		HomeScreen home = home();
		// The first tap only signs in. The second opens the leaderboard and submits the balance as
		// the best score.
		tap(home, HomeScreen.ID_LEADERBOARD);
		assertNull(next(home));
		tap(home, HomeScreen.ID_LEADERBOARD);
		started(home, StandInLeaderboardActivity.class);
		assertEquals(Long.valueOf(987654321L), Games.Leaderboards.getBestScore("LEADERBOARD_ID_PLACEHOLDER"));
	}

	@Test
	public void rulesImageZoomsByPinchAndPans() {
		HomeScreen home = home();
		tap(home, HomeScreen.ID_Rules);
		TouchImageView image = (TouchImageView) openNext(home, RulesScreen.class).findViewById(R.id.imgtouch);
		assertTrue(shows(image, R.drawable.rule));
		// The fitted scale before the pinch, the baseline for the zoom check.
		float scale = values(image)[Matrix.MSCALE_X];
		touch(image, MotionEvent.ACTION_DOWN, 400, 300);
		// A second pointer (index 1) goes down 200 px right of the first. The two then spread 20
		// px per side per step until they are 800 px apart, a factor of 4 that MAX_ZOOM caps, so
		// only more than 1.5× is asserted.
		touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 300, 600, 300);
		for (int d = 20; d <= 300; d += 20) {
			touch(image, MotionEvent.ACTION_MOVE, 400 - d, 300, 600 + d, 300);
		}
		touch(image, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 900, 300);
		touch(image, MotionEvent.ACTION_UP, 100, 300);
		float[] zoomed = values(image);
		assertTrue(zoomed[Matrix.MSCALE_X] > scale * 1.5f);

		// A one-finger drag of (-50, -50) moves the translation by the same amount, within half a
		// pixel: the zoomed image overfills the view, so no edge correction applies.
		touch(image, MotionEvent.ACTION_DOWN, 500, 300);
		touch(image, MotionEvent.ACTION_MOVE, 450, 250);
		touch(image, MotionEvent.ACTION_UP, 450, 250);
		float[] panned = values(image);
		assertEquals(zoomed[Matrix.MTRANS_X] - 50, panned[Matrix.MTRANS_X], 0.5f);
		assertEquals(zoomed[Matrix.MTRANS_Y] - 50, panned[Matrix.MTRANS_Y], 0.5f);
	}

	private static float[] values(ImageView v) {
		float[] m = new float[9];
		v.getImageMatrix().getValues(m);
		return m;
	}

	private static void touch(View v, int action, float... xy) {
		// Pointer ids 0 to n-1 follow the order of the coordinate pairs, with pressure and size 1
		// and the other fields 0. Each event gets 16 ms of looper time so the view can react.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		idle(16);
	}

	@Test
	public void settingsToggleSoundAndRemindersAndClose() {
		ShadowAlarmManager alarms = alarms();
		// Starts with a one-hour interval and reminders off.
		prefs().edit().putLong("NOTIFICATION_INTERVAL", 3600_000L).putBoolean("IS_NOTIFICATIONS_ENABLED", false).commit();
		HomeScreen home = home();
		tap(home, HomeScreen.ID_SETTING);
		SettingScreen settings = openNext(home, SettingScreen.class);
		// The same point toggles SOUNDSONOFF off and back on.
		tapAt(settings, 594, 364);
		assertFalse(prefs().getBoolean("SOUNDSONOFF", true));
		tapAt(settings, 594, 364);
		assertTrue(prefs().getBoolean("SOUNDSONOFF", false));

		// Enabling reminders schedules a repeating alarm with the stored interval, first firing at
		// 10:55 local time within the next 25 hours; disabling cancels it.
		tapAt(settings, 594, 425);
		assertTrue(prefs().getBoolean("IS_NOTIFICATIONS_ENABLED", false));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(3600_000L, alarm.interval);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(10 * 60 + 55, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
		long ahead = alarm.triggerAtTime - System.currentTimeMillis();
		assertTrue(ahead > 0 && ahead <= 25 * 3600_000L);
		tapAt(settings, 594, 425);
		assertFalse(prefs().getBoolean("IS_NOTIFICATIONS_ENABLED", true));
		assertNull(alarms.getNextScheduledAlarm());

		assertFalse(settings.isFinishing());
		// Tapping this point closes the settings screen.
		tapAt(settings, 665, 246);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void achievementsListFortyThreeBadgesMarkingEarnedOnes() {
		// Two badges are earned; they appear in rows 0 and 2, while rows 1 and 3 show no badge.
		prefs().edit().putBoolean(AchievementsConstants.ACHIEVEMENTFLUSH, true)
				.putBoolean(AchievementsConstants.ACHIEVEMENTTHREEOFAKIND, true).commit();
		HomeScreen home = home();
		tap(home, HomeScreen.ID_ACHIEVEMENTS);
		ListView list = (ListView) openNext(home, AchievementActivity.class).findViewById(R.id.listView1);
		assertEquals(43, list.getCount());
		for (int i = 0; i < 4; i++) {
			ImageView badge = (ImageView) list.getChildAt(i).findViewById(R.id.imageView1);
			assertEquals("badge " + i, i % 2 == 0, badge.getDrawable() != null);
		}
	}

	@Test
	public void giftIsUnavailable() {
		HomeScreen home = home();
		// Gift only toasts and opens nothing.
		tap(home, HomeScreen.ID_GIFT);
		assertEquals("Feature unavailable", toast());
		assertNull(next(home));
	}

	@Test
	public void achievementPopupClosesOnlyOnSkip() {
		Achievementpopup popup = open(Achievementpopup.class,
				new Intent(context(), Achievementpopup.class).putExtra("showtext", "Flush made!"));
		// The popup is drawn once onto a 1024 × 768 bitmap before the taps. Of the three taps, the
		// first two leave it open and only the third closes it.
		popup.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888)));
		tapAt(popup, 300, 300);
		tapAt(popup, 700, 466);
		assertFalse(popup.isFinishing());
		tapAt(popup, 520, 466);
		assertTrue(popup.isFinishing());
	}
}
