/*
 * Turns a reminder broadcast back into a notification. The event arrives as JSON in an extra, Gson
 * rebuilds the CalendarEvent from it, and NotificationHelper shows it with a title and message
 * taken from two more extras.
 */
package com.ixtavex.advocateportal.activity.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.upload.NotificationHelper;
import com.google.gson.Gson;

/**
 * Receives the reminder alarm that ReminderScheduler sets (action
 * android.media.action.DISPLAY_NOTIFICATION) and shows the event's notification.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra("AdvocateCalendarEvent");
        // Without the event extra the broadcast is ignored, and no notification appears.
        if (json == null) return;
        CalendarEvent event = new Gson().fromJson(json, CalendarEvent.class);
        // Title and message are passed on as read, so either may be null if the sender left it
        // out.
        NotificationHelper.getInstance().showNotification(context,
                intent.getStringExtra("AdvocateNotificationTitle"),
                intent.getStringExtra("AdvocateNotificationMessage"), event);
    }
}
