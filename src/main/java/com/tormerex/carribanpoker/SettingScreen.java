/*
 * Shows a settings popup that switches sound and daily notifications on or off and saves both
 * flags in the "pref" SharedPreferences store. A custom ImageView draws on and off button bitmaps
 * over the popup background, at rectangles scaled from a 1024x768 layout. Lifting a finger inside
 * a rectangle triggers that rectangle's action. Turning notifications on cancels the
 * MyAlarmService alarm and schedules a repeating one at 10:55 local time; turning them off only
 * cancels it.
 */
package com.tormerex.carribanpoker;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tormerex.carribanpoker.service.MyAlarmService;
import com.tormerex.carribanpoker.util.SoundHelper;

import java.util.Calendar;
import java.util.Date;

public class SettingScreen extends Activity {

	private SharedPreferences prefs;

	private SharedPreferences.Editor prefEditor;

	private CustomView view;

	private static final String TAG = SettingScreen.class.getName();
	private AlarmManager mAlarmManager;
	private PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("pref", 0);
		prefEditor = prefs.edit();
		mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Sound is set up before the view exists because every tap in onClick plays a click, and
		// onDestroy releases it.
		SoundHelper.getInstance().init(this);
		SoundHelper.getInstance().loadHomeSound();
		view = new CustomView(this);
		view.setBackgroundResource(R.drawable.settingpopup);
		setContentView(view);
		overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	}

	@Override
	public void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
	}

	@Override
	protected void onDestroy() {
		// The button bitmaps are recycled and the background detached before the sounds are
		// released.
		view.recycleBitmaps();
		view.setBackgroundResource(0);
		System.gc();
		SoundHelper.getInstance().releaseAllSound();
		super.onDestroy();
	}

	/**
	 * Builds a PendingIntent matching the one setAlarmManager registers (same service, request
	 * code 0) and cancels it. With flags 0 one is created if none exists, so this also works on a
	 * first call.
	 */
	private void cancelIfAnyAlarmStarted() {
		Intent mIntent = new Intent(getApplicationContext(), MyAlarmService.class);
		PendingIntent pendingIntent = PendingIntent.getService(this, 0, mIntent, 0);
		pendingIntent.cancel();
	}

	/**
	 * The first trigger is the next 10:55:00 local time, and it repeats every
	 * NOTIFICATION_INTERVAL ms (default 86,400,000, which is 24 hours).
	 */
	private void startAlarmService() {
		long interval = prefs.getLong("NOTIFICATION_INTERVAL", 1000 * 60 * 60 * 24);

		Date dat = new Date();
		Calendar cal_alarm = Calendar.getInstance();
		Calendar cal_now = Calendar.getInstance();

		cal_now.setTime(dat);
		cal_alarm.setTime(dat);

		cal_alarm.set(Calendar.HOUR_OF_DAY, 10);// set the alarm time

		cal_alarm.set(Calendar.MINUTE, 55);

		cal_alarm.set(Calendar.SECOND, 0);

		// Example: at 14:00, today's 10:55 has passed, so the first alarm moves to 10:55 tomorrow;
		// at 09:00 it stays today.
		if (cal_alarm.before(cal_now)) {// if its in the past increment
			cal_alarm.add(Calendar.DATE, 1);
		}
		setAlarmManager(cal_alarm, interval);
	}

	private void setAlarmManager(Calendar c, long interval) {
		Intent mIntent = new Intent(getApplicationContext(), MyAlarmService.class);
		pendingIntent = PendingIntent.getService(getApplicationContext(), 0, mIntent, 0);
		mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), interval, pendingIntent);
	}

	/**
	 * bmpArray[0] and [1] hold the decoded on and off images; [2] and [3] only point at one of
	 * them to show the sound and notification states.
	 */
	private class CustomView extends ImageView {

		/**
		 * Hit areas filled in onSizeChanged: 0 is the sound toggle, 1 the notification toggle, 2
		 * close.
		 */
		RectF[] rectsClicks = new RectF[3];
		private Bitmap[] bmpArray = new Bitmap[4];

		private int screenHeight = 0, screenWidth = 0;

		public CustomView(Context context) {
			super(context);
			bmpArray[0] = BitmapFactory.decodeResource(getResources(), R.drawable.settingpopup_on_but);
			bmpArray[1] = BitmapFactory.decodeResource(getResources(), R.drawable.settingpopup_off_but);
			if (prefs.getBoolean("SOUNDSONOFF", true)) {
				bmpArray[2] = bmpArray[0];
			} else {
				bmpArray[2] = bmpArray[1];
			}
			if (prefs.getBoolean("IS_NOTIFICATIONS_ENABLED", true)) {
				bmpArray[3] = bmpArray[0];
			} else {
				bmpArray[3] = bmpArray[1];
			}

		}

		@Override
		protected void onDraw(Canvas canvas) {

			super.onDraw(canvas);
			canvas.drawBitmap(bmpArray[2], null, rectsClicks[0], null);
			canvas.drawBitmap(bmpArray[3], null, rectsClicks[1], null);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {

			screenHeight = h;
			screenWidth = w;
			makeRectangles();
			super.onSizeChanged(w, h, oldw, oldh);
		}

		/**
		 * Scales fixed coordinates from a 1024x768 layout; on a 2048x1536 view, rectangle 0 spans
		 * x 1048–1330 and y 676–782.
		 */
		private void makeRectangles() {
			float widthReference = 1024;
			float heightReference = 768;

			rectsClicks[0] = new RectF(524 / widthReference * screenWidth, 338 / heightReference * screenHeight,
					665 / widthReference * screenWidth, 391 / heightReference * screenHeight);
			rectsClicks[1] = new RectF(524 / widthReference * screenWidth, 399 / heightReference * screenHeight,
					665 / widthReference * screenWidth, 452 / heightReference * screenHeight);
			rectsClicks[2] = new RectF(616 / widthReference * screenWidth, 195 / heightReference * screenHeight,
					715 / widthReference * screenWidth, 298 / heightReference * screenHeight);

		}

		/**
		 * Recycles indices 0 to 2; since 2 and 3 only alias 0 or 1, both decoded bitmaps are
		 * covered.
		 */
		private void recycleBitmaps() {
			for (int i = 0; i < bmpArray.length - 1; i++) {
				if (bmpArray[i] != null) {
					bmpArray[i].recycle();
				}
			}
		}

		/**
		 * Returning true for every event keeps the gesture delivered here, so the ACTION_UP that
		 * triggers an action arrives.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				for (int i = 0; i < rectsClicks.length; i++) {
					if (rectsClicks[i].contains(x, y)) {
						onClick(i);
						break;
					}
				}
				break;
			}
			return true;
		}

		/**
		 * Each toggle reads the stored flag, flips it, swaps the shown bitmap and commits;
		 * invalidate then redraws the new state.
		 */
		private void onClick(int id) {
			SoundHelper.getInstance().playButtonClick();
			switch (id) {

			case 0:
				if (prefs.getBoolean("SOUNDSONOFF", true)) {
					bmpArray[2] = bmpArray[1];
					prefEditor.putBoolean("SOUNDSONOFF", false);
				} else {
					bmpArray[2] = bmpArray[0];
					prefEditor.putBoolean("SOUNDSONOFF", true);
				}
				prefEditor.commit();
				break;
			case 1:
				if (prefs.getBoolean("IS_NOTIFICATIONS_ENABLED", true)) {
					bmpArray[3] = bmpArray[1];
					cancelIfAnyAlarmStarted();
					prefEditor.putBoolean("IS_NOTIFICATIONS_ENABLED", false);
				} else {
					// Any earlier registration is cleared before the new repeating alarm is set.
					cancelIfAnyAlarmStarted();
					startAlarmService();
					bmpArray[3] = bmpArray[0];
					prefEditor.putBoolean("IS_NOTIFICATIONS_ENABLED", true);
				}
				prefEditor.commit();
				break;
			case 2:
				finish();
				break;
			}
			invalidate();
		}
	}
}
