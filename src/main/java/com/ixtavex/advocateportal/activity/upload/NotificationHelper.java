/*
 * Builds and posts a notification that, when tapped, opens ViewCalendarEventActivity for a given
 * CalendarEvent. A lazily created shared instance is reached through getInstance. The static
 * nextId counter gives every notification a new id, so each one is shown alongside earlier ones
 * instead of replacing them.
 */
package com.ixtavex.advocateportal.activity.upload;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.ixtavex.advocateportal.R;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.viewcalendarevent.ViewCalendarEventActivity;

public class NotificationHelper {

    private static NotificationHelper instance;
    private static final String TAG = NotificationHelper.class.getSimpleName();
    /**
     * Starts at zero in each process and goes up by one for each notification shown.
     */
    public static int nextId = 0;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public void showNotification(Context context, String title, String messageBody, CalendarEvent event) {

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notifications_icon);

        Intent intent = new Intent(context, ViewCalendarEventActivity.class);
        intent.putExtra("CalendarEvent", event);
        // CLEAR_TOP reuses a viewer activity already in the task and closes any activities above
        // it, instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Using the event id as the request code keeps a separate PendingIntent per event, each
        // with its own CalendarEvent extra; FLAG_UPDATE_CURRENT puts the latest event into one
        // that still exists. FLAG_ONE_SHOT lets it fire once. event must not be null.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, event.getEventId(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder;

        // From API 21 the small icon is tinted with the colour set here; older versions get the
        // decoded bitmap as a large icon instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Auto-cancel removes the notification when it is tapped, and the default notification
            // sound plays when it is posted.
            notificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_notifications_icon)
                    .setColor(Color.parseColor("#1976d2")).setContentTitle(title).setContentText(messageBody).setAutoCancel(true)
                    .setSound(defaultSoundUri).setContentIntent(pendingIntent);

        } else {
            notificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_notifications_icon)
                    .setLargeIcon(icon).setContentTitle(title).setContentText(messageBody).setAutoCancel(true)
                    .setSound(defaultSoundUri).setContentIntent(pendingIntent);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Post-increment: the first notification gets id 0, the next 1, and so on.
        notificationManager.notify(nextId++, notificationBuilder.build());
    }
}
