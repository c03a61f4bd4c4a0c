/*
 * Shows the splash layout for four seconds, then opens LoginScreen and finishes. On the first
 * launch it first seeds the "pref" store with starting values and registers a daily repeating
 * MyAlarmService alarm. Crash reporting is started before the layout is set.
 */
package com.tormerex.carribanpoker;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.crashlytics.android.Crashlytics;
import com.tormerex.carribanpoker.service.MyAlarmService;

import io.fabric.sdk.android.Fabric;

import java.util.Calendar;
import java.util.Date;

public class Splash extends BaseActivity {
	private ProgressDialog progress;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;

	private AlarmManager mAlarmManager;
	private PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.splash);
		prefs = getSharedPreferences("pref", 0);
		prefEditor = prefs.edit();
		mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// FIRST_LOGIN defaults to true and is written as false together with the seeds, so
				// seeding and alarm registration happen once per store.
				if (prefs.getBoolean("FIRST_LOGIN", true)) {
					prefEditor.putBoolean("FIRST_LOGIN", false);
					prefEditor.putLong("BALANCE", 50000);
					prefEditor.putBoolean("removeadd", false);
					prefEditor.putInt("CURRENLEVEL", 0);
					prefEditor.putLong("NOTIFICATION_INTERVAL", 1000 * 60 * 60 * 24);
					prefEditor.commit();
					// Scheduling after commit lets startAlarmService read the seeded interval,
					// since uncommitted edits are not visible through prefs.
					startAlarmService();
				}
				Intent nextScreen = new Intent(Splash.this, LoginScreen.class);
				startActivity(nextScreen);
				finish();
			}
		}, 4000);
	}

	/**
	 * The first trigger is the next 13:08:00 local time: at 15:00 it moves to tomorrow, at 12:00
	 * it stays today. It then repeats every NOTIFICATION_INTERVAL ms.
	 */
	private void startAlarmService() {
		long interval = prefs.getLong("NOTIFICATION_INTERVAL", 1000 * 60 * 60 * 24);

		Date dat = new Date();
		Calendar cal_alarm = Calendar.getInstance();
		Calendar cal_now = Calendar.getInstance();

		cal_now.setTime(dat);
		cal_alarm.setTime(dat);

		cal_alarm.set(Calendar.HOUR_OF_DAY, 13);// set the alarm time

		cal_alarm.set(Calendar.MINUTE, 8);

		cal_alarm.set(Calendar.SECOND, 0);

		if (cal_alarm.before(cal_now)) {// if its in the past increment
			cal_alarm.add(Calendar.DATE, 1);
		}
		setAlarmManager(cal_alarm, interval);
	}

	/**
	 * Uses request code 0 for MyAlarmService, matching the PendingIntent the settings screen
	 * cancels.
	 */
	private void setAlarmManager(Calendar c, long interval) {
		Intent mIntent = new Intent(getApplicationContext(), MyAlarmService.class);
		pendingIntent = PendingIntent.getService(getApplicationContext(), 0, mIntent, 0);
		mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), interval, pendingIntent);
	}

	private void showProgressBar() {
		progress = new ProgressDialog(this);
		progress.setCancelable(false);
		progress.setMessage("Loading...");
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				progress.dismiss();
			}
		}, 3000);
		progress.show();
	}

}
