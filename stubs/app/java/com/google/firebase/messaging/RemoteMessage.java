/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase push, not available here):
 * only the members SPMS calls, plus a public constructor so a push can be built from values
 * (sender, data payload, notification body) and delivered.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * @param from             sender
     * @param data             data payload (null for none)
     * @param notificationBody notification body (null when the message has no notification)
     */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<String, String>(data));
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public String getFrom() {
        return from;
    }

    /** The data payload, never null. */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification payload, or null when there is none. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
