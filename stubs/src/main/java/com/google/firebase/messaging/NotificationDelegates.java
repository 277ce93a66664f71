// Stand-in for the messaging SDK's notification-delegate helper.
package com.google.firebase.messaging;

import android.app.NotificationManager;

public final class NotificationDelegates {
    private NotificationDelegates() {
    }

    public static void setProxyDelegate(NotificationManager nm) {
        nm.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearProxyDelegate(NotificationManager nm) {
        nm.setNotificationDelegate(null);
    }
}
