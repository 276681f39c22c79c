// Stand-in for Firebase Cloud Messaging's RemoteMessage: the firebase-messaging versions that go
// with the app's firebase-iid API (FirebaseInstanceIdService, FirebaseInstanceId; 17.x) are not
// served on Maven Central, and the one served (24.x) has neither that API nor this constructor.
// A message with its sender, data map and optional notification part, built with the public
// constructor so a message can be delivered to a FirebaseMessagingService by hand.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data == null ? Collections.<String, String>emptyMap() : new HashMap<>(data);
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * The notification part of a message: its body text and its tag.
     */
    public static class Notification {
        private final String body;
        private final String tag;

        public Notification(String body, String tag) {
            this.body = body;
            this.tag = tag;
        }

        public String getBody() {
            return body;
        }

        public String getTag() {
            return tag;
        }
    }
}
