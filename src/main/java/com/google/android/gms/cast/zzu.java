package com.google.android.gms.cast;

/**
 * Runnable that, when run, hands the stored service and notification settings to
 * CastRemoteDisplayLocalService.access$6500; both references are held until then.
 */
final class zzu implements Runnable {
    private CastRemoteDisplayLocalService zzapL;
    private CastRemoteDisplayLocalService.NotificationSettings zzapO;

    zzu(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.zzapL = castRemoteDisplayLocalService;
        this.zzapO = notificationSettings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$6500(zzapL, zzapO);
    }
}
