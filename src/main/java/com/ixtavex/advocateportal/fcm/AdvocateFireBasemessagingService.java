/*
 * Receives Firebase Cloud Messaging pushes and logs where each one came from and what it carries.
 * Notification payloads tagged "1" or "2" become a system notification. onMessageReceived stores
 * the notification tag in the shared messageType field and dispatches on it. showNotification maps
 * the tag to a title and builds a notification whose tap opens SplashScreenActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. Messages without a notification payload or without a tag are logged but
 * never shown.
 */
package com.ixtavex.advocateportal.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.splashscreen.SplashScreenActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Implementation of the Firebase messaging service
 */

public class AdvocateFireBasemessagingService extends FirebaseMessagingService {

    public String logTag = "advocate--";

    /**
     * Holds the tag of the latest notification message; it is overwritten on each tagged message.
     */
    public String messageType = "";

    /**
     * Builds and posts the notification for one message, taking the title from the tag and the
     * text from the message body.
     */
    private void showNotification(String messageBody, String tag) {
        String title = "";
        Intent intent = null;
        if (tag.equals("1")) {
            title = "Case Assigned";
            intent = new Intent(this, SplashScreenActivity.class);
        } else if (tag.equals("2")) {
            title = "Hearing Notification";
            intent = new Intent(this, SplashScreenActivity.class);
        } else if (tag.equals("3")) {
            title = "Master Update";
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_ONE_SHOT, the pending intent can be sent only once, so the
        // notification's tap action works a single time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notifications_icon)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one, so only the latest
        // push stays visible.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.d("----Push", "Received");
        Log.d(logTag, "From: " + message.getFrom());

        // Check if the message contains a data payload.
        if (message.getData().size() > 0) {
            Log.d(logTag, "Message data payload: " + message.getData());
        }

        // Check if the message contains a notification payload.
        if (message.getNotification() != null) {
            Log.d(logTag, "Message Notification Body: " + message.getNotification().getBody() + " Tag" + message.getNotification().getTag());
        }

        // The tag of the notification payload selects the handling: "1" is case assignment, "2" is
        // a hearing reminder and "3" shows nothing, as does a message without a tag.
        if (message.getNotification() == null || message.getNotification().getTag() == null) {
            return;
        }
        messageType = message.getNotification().getTag();

        if (messageType.equals("1")) {
            Log.d("----Push", "Received" + messageType);
        } else {
            Log.d("----Push", "Received" + messageType);

        }
        // Each handled tag wraps showNotification in try/catch, so a failure while posting only
        // prints a stack trace. A tag outside "1", "2" and "3" matches no case and shows nothing.
        switch (messageType) {
            case "1":
                Log.d("----Push", "Case assignment");
                try {
                    showNotification(message.getNotification().getBody(), messageType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "2":
                Log.d("----Push", "Reminder hearing date");
                try {
                    showNotification(message.getNotification().getBody(), messageType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "3":
                break;
        }
    }
}
