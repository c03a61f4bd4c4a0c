// Stand-in for Play services' CastRemoteDisplayLocalService (see README): a service that binds to
// nothing and only keeps the notification settings handed to it.
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CastRemoteDisplayLocalService extends Service {

    public static class NotificationSettings {
    }

    private NotificationSettings notificationSettings;

    public static void access$6500(CastRemoteDisplayLocalService service,
                                   NotificationSettings settings) {
        service.notificationSettings = settings;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
