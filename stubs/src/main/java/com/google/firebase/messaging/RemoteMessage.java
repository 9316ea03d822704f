// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message; it has a notification when its bundle holds "notification.title" or "notification.body".
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    public static final String KEY_TITLE = "notification.title";
    public static final String KEY_BODY = "notification.body";

    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        String title = bundle.getString(KEY_TITLE);
        String body = bundle.getString(KEY_BODY);
        notification = title != null || body != null ? new Notification(title, body) : null;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
