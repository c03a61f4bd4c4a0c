/*
 * Posts one notification that opens Splash when tapped and clears itself when tapped, then stops
 * the service at once; the only state is the fixed notification id.
 */
package com.tormerex.carribanpoker.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tormerex.carribanpoker.Splash;

/**
 * Started by the daily reminder alarm: posts a notification that opens the game, then stops.
 */
public class MyAlarmService extends Service {

	/**
	 * A fixed id, so a new reminder replaces one still showing instead of adding a second.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, Splash.class), 0);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle("Caribbean Poker")
				.setContentText("Your tables are waiting. Come back and play!")
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID,
				notification);
		// All the work is done by the time notify returns, so the service stops itself;
		// START_NOT_STICKY means the system does not restart it if it is killed, and the next
		// start of the service posts the next notification.
		stopSelf();
		return START_NOT_STICKY;
	}
}
