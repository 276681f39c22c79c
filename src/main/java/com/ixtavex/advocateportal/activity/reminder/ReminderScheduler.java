/*
 * Schedules reminders for calendar events whose reminded flag is 0. An event already inside its
 * notification window gets an immediate notification through NotificationHelper. Otherwise an
 * RTC_WAKEUP alarm is set to broadcast to ReminderReceiver at the event time minus the lead time.
 * The event code, parsed as an int, serves as the PendingIntent request code, which is how
 * cancelAlarm and a later reschedule find the same alarm.
 */
package com.ixtavex.advocateportal.activity.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixtavex.advocateportal.activity.calendar.dates.DateTimeUtils;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.model.CalendarEventRecord;
import com.ixtavex.advocateportal.activity.upload.NotificationHelper;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ReminderScheduler {

    private static Context context;
    private static ReminderScheduler instance;

    /**
     * The context is captured only on the first call. Later calls return the same instance and
     * ignore the context they pass.
     */
    public static ReminderScheduler getInstance(Context con) {
        if (instance == null) {
            instance = new ReminderScheduler();
            context = con;
        }

        return instance;

    }

    private void saveCalendarRecord(CalendarEvent event) {

        Calendar calendar = Calendar.getInstance();
        CalendarEventRecord calendarEventRecord = new CalendarEventRecord();
        calendarEventRecord.setUserId(event.getUserId());
        calendarEventRecord.setSource("Calender");
        calendarEventRecord.setStatus(0);
        calendarEventRecord.setTitle(event.getEventTitle());
        calendarEventRecord.setMessage(event.getEventTitle());
        calendarEventRecord.setCreatedBy("Calender");
        calendarEventRecord.setModifiedBy("Calender");
        calendarEventRecord.setCreatedDate(String.valueOf(calendar.getTime()));
        calendarEventRecord.setModifiedDate(String.valueOf(calendar.getTime()));
        calendarEventRecord.setReminded(event.getReminded());
        calendarEventRecord.setCategory("Calender");

    }

    public void cancelAlarm(int uniqueId) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // PendingIntent matching compares action, categories and target class but not extras. So
        // this bare intent, with the same request code, finds the alarm set in scheduleReminder.
        Intent intent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setClass(context, ReminderReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pendingIntent);
    }

    public void scheduleReminder(CalendarEvent calendarEvent) {
        if (calendarEvent.getReminded() == 0) {
            String note = "";
            // getEventCode must be a numeric string or parseInt throws NumberFormatException.
            // getEventDate is read as epoch milliseconds.
            int uniqueId = Integer.parseInt(calendarEvent.getEventCode());
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long milliSecDiff = Long.valueOf(calendarEvent.getEventDate()) - currentTime;
            long notificationInterval = DateTimeUtils.parseDurationMillis(calendarEvent.getNotificationTime());

            // Example: an event 30 minutes away with a 15-minute lead time gives 1,800,000 >
            // 900,000, so an alarm is set for 15 minutes from now. An event 10 minutes away is
            // notified at once. An event already in the past also takes the immediate branch.
            if (milliSecDiff <= notificationInterval) {
                // event is already within the notification window: notify right away
                cancelAlarm(uniqueId);
                // toMinutes truncates, so 599,999 ms reads as 9 minutes, and a past event gives a
                // negative count.
                note = calendarEvent.getEventTitle() + " will starts in " + TimeUnit.MILLISECONDS.toMinutes(milliSecDiff) + " minutes";
                NotificationHelper.getInstance().showNotification(context, "Reminder", note, calendarEvent);
                saveCalendarRecord(calendarEvent);
            } else {
                long triggerTime = Long.valueOf(calendarEvent.getEventDate()) - DateTimeUtils.parseDurationMillis(calendarEvent.getNotificationTime());
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                note = calendarEvent.getEventTitle() + " will starts in " + TimeUnit.MILLISECONDS.toMinutes(DateTimeUtils.parseDurationMillis(calendarEvent.getNotificationTime())) + " minutes";
                Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
                notificationIntent.putExtra("AdvocateNotificationTitle", "Reminder");
                notificationIntent.putExtra("AdvocateNotificationMessage", note);
                notificationIntent.putExtra("AdvocateCalendarEvent", new Gson().toJson(calendarEvent));
                notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // Explicit, so the manifest-declared ReminderReceiver gets it on Android 8 and later.
                notificationIntent.setClass(context, ReminderReceiver.class);
                // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, and set
                // replaces any alarm already set with it. So scheduling the same event code again
                // moves its single alarm.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, uniqueId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                am.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            }
        }
    }

    public void rescheduleReminder(CalendarEvent calendarEvent) {
        // Makes the same reminded check as scheduleReminder. An event whose flag is not 0 is left
        // alone, and any alarm it already has stays set.
        scheduleReminder(calendarEvent);
    }
}
