package com.tormerex.carribanpoker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sromku.simple.fb.SimpleFacebook;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/**
 * What the screen tests share: the "pref" file, the main looper, opening the screen a previous
 * screen started, taps by id or at a place of the 1024x768 design, and the network switch.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	protected static SharedPreferences prefs() {
		return context().getSharedPreferences("pref", 0);
	}

	/** Runs what the main looper has due within the next ms milliseconds. */
	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(context(), screen));
	}

	/** The intent of the next screen that from started, checked to be for screen. */
	protected static Intent started(Activity from, Class<? extends Activity> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the next screen that from started, checked to be screen. */
	protected static <T extends Activity> T openNext(Activity from, Class<T> screen) {
		return open(screen, started(from, screen));
	}

	/** Taps the view with this id, after the screens' 1 s double-tap guard has passed. */
	protected static void tap(Activity activity, int id) {
		idle(1000);
		activity.findViewById(id).performClick();
		idle(100);
	}

	/** Taps the screen's content at a place (x, y) given on the 1024x768 design. */
	protected static void tapAt(Activity activity, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float px = x * view.getWidth() / 1024f, py = y * view.getHeight() / 768f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
		idle(100);
	}

	protected static void offline() {
		ConnectivityManager cm = (ConnectivityManager) context()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Signs the Facebook stand-in's account out (its state outlives a test). */
	protected static void logout() {
		SimpleFacebook.getInstance(null).logout(() -> { });
	}

	protected static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static long balance() {
		return prefs().getLong("BALANCE", 0);
	}
}
