/*
 * Re-arms the repeating reminder alarm when the receiver fires, but only if the
 * "IS_NOTIFICATIONS_ENABLED" flag in the "pref" store is true or absent. onReceive stores the
 * context, preferences and alarm manager in fields that the helpers then read, so it must run
 * before them. It cancels any pending service intent for MyAlarmService and then schedules a new
 * repeating one, starting at the next 13:08.
 */
package com.tormerex.carribanpoker.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class BootReceiver extends BroadcastReceiver {
    private Context mContext;
    private SharedPreferences prefs;
    AlarmManager mAlarmManager;
    PendingIntent pendingIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;

        prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        boolean isEnabled = prefs.getBoolean("IS_NOTIFICATIONS_ENABLED", true);

        if (isEnabled) {
            mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            cancelIfAnyAlarmStarted();
            startAlarmService();
        }
    }

    private void cancelIfAnyAlarmStarted() {
        Intent mIntent = new Intent(mContext, MyAlarmService.class);
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, mIntent, 0);
        pendingIntent.cancel();
    }


    private void startAlarmService() {

        // Interval in milliseconds; the default of 172800000 ms is 48 hours.
        long interval = prefs.getLong("NOTIFICATION_INTERVAL", 172800000);
        Date dat = new Date();//initializes to now
        Calendar cal_alarm = Calendar.getInstance();
        Calendar cal_now = Calendar.getInstance();
        cal_now.setTime(dat);
        cal_alarm.setTime(dat);
        // Same date with the clock moved to 13:08:00; milliseconds keep their current value.
        cal_alarm.set(Calendar.HOUR_OF_DAY, 13);
        cal_alarm.set(Calendar.MINUTE, 8);
        cal_alarm.set(Calendar.SECOND, 0);

        // Example: if the receiver runs at 15:00, 13:08 today has already passed, so the first
        // alarm is 13:08 tomorrow; at 09:00 it stays today.
        if(cal_alarm.before(cal_now)){//if its in the past increment
            cal_alarm.add(Calendar.DATE,1);
        }

        setAlarmManager(cal_alarm,interval);

    }

    private void setAlarmManager(Calendar c, long interval) {

        Intent mIntent = new Intent(mContext, MyAlarmService.class);
        pendingIntent = PendingIntent.getService(mContext, 0, mIntent, 0);

        // RTC_WAKEUP takes a wall-clock time and wakes the device when the alarm fires.
        mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), interval, pendingIntent);
    }
}
