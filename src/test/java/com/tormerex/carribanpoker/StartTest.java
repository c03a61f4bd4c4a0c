/*
 * Opens Splash from the package's launch intent. It checks that LoginScreen starts only after
 * about 4 s, the starting values a first start writes to "pref", and the one-day repeating alarm
 * aimed at MyAlarmService. It also checks that a later start keeps the balance. It then runs
 * MyAlarmService directly to check the notification it posts, and calls BootReceiver with
 * reminders off and then on.
 */
package com.tormerex.carribanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tormerex.carribanpoker.service.BootReceiver;
import com.tormerex.carribanpoker.service.MyAlarmService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Jobs 1 and 2: the first start and the daily reminder. */
public class StartTest extends ScreenTest {

	@Test
	public void firstStartStoresStartingValuesArmsReminderAndOpensLogin() {
		Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		Splash splash = open(Splash.class, launch);
		// Nothing is started at 3.9 s but LoginScreen is at 4.1 s, so the delay lies between the
		// two.
		idle(3900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(200);
		started(splash, LoginScreen.class);
		// A first start sets 50000 chips, level 0, removeadd false, an interval of 24 * 60 * 60 *
		// 1000 = 86400000 ms, and FIRST_LOGIN false.
		assertEquals(50000, balance());
		assertEquals(0, prefs().getInt("CURRENLEVEL", -1));
		assertFalse(prefs().getBoolean("removeadd", true));
		assertEquals(24 * 60 * 60 * 1000L, prefs().getLong("NOTIFICATION_INTERVAL", 0));
		assertFalse(prefs().getBoolean("FIRST_LOGIN", true));
		// The next scheduled alarm repeats every 86400000 ms, and its PendingIntent is for
		// MyAlarmService.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(24 * 60 * 60 * 1000L, alarm.interval);
		assertEquals(MyAlarmService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		// A later start keeps what the player has.
		prefs().edit().putLong("BALANCE", 1234).commit();
		open(Splash.class, launch);
		// Waiting past this start's delay shows that the starting values are not written again:
		// 1234 survives.
		idle(4100);
		assertEquals(1234, balance());
	}

	@Test
	public void reminderPostsNotificationThatOpensTheGame() {
		// create() and then one start command, with flags 0 and start id 1.
		ServiceController<MyAlarmService> service = Robolectric.buildService(MyAlarmService.class)
				.create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
		// The first posted notification opens Splash, and the service stops itself after posting
		// it.
		Notification notification = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(Splash.class.getName(), shadowOf(notification.contentIntent).getSavedIntent()
				.getComponent().getClassName());
		assertEquals(true, shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void rebootRearmsReminderOnlyWhileRemindersAreOn() {
		// With reminders off, a boot arms no alarm. With them on, it arms one.
		prefs().edit().putBoolean("IS_NOTIFICATIONS_ENABLED", false).commit();
		new BootReceiver().onReceive(context(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(alarms().getNextScheduledAlarm());

		prefs().edit().putBoolean("IS_NOTIFICATIONS_ENABLED", true).commit();
		new BootReceiver().onReceive(context(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNotNull(alarms().getNextScheduledAlarm());
	}
}
