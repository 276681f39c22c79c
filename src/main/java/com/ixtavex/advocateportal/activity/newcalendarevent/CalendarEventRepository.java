/*
 * Writes calendar events to the local database through the SqlDatabase singleton and reports the
 * outcome through callbacks, calling them synchronously. createEvent fills a new CalendarEvent
 * from the screen's fields, gives it a random numeric code and a last-updated stamp, then inserts
 * it, and the new row id becomes the event id. updateEvent loads the stored row by id, picks an
 * offline status from it and rewrites the row's columns through markLocalUpdate. The reminded flag
 * that markLocalUpdate clears is what marks an update as successful.
 */
package com.ixtavex.advocateportal.activity.newcalendarevent;

import android.content.ContentValues;

import com.ixtavex.advocateportal.activity.calendar.dates.DateTimeUtils;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.newcalendarevent.interfaces.CalendarEventCallbacks;
import com.ixtavex.advocateportal.database.AdvocateDatabase;
import com.ixtavex.advocateportal.database.SqlDatabase;
import com.ixtavex.advocateportal.util.AppHelper;

import java.util.Random;

public class CalendarEventRepository implements CalendarEventCallbacks {

    /**
     * Builds a full row. Reminded is always written as 0 and offline status as 1 here, and the
     * event code string is parsed as an int, so it must be numeric.
     */
    private long insertRow(CalendarEvent calendarEvent) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(AdvocateDatabase.calendarEventTitleColumn, calendarEvent.getEventTitle());

        contentValues.put(AdvocateDatabase.calendarEventTimeColumn, calendarEvent.getEventDate());
        contentValues.put(AdvocateDatabase.calendarNotificationTimeColumn, calendarEvent.getNotificationTime());
        contentValues.put(AdvocateDatabase.calendarEventNoteColumn, calendarEvent.getEventNote());
        contentValues.put(AdvocateDatabase.calendarEventLocationColumn, calendarEvent.getEventLocation());
        contentValues.put(AdvocateDatabase.calendarEventIsRemindedColumn, 0);
        contentValues.put(AdvocateDatabase.calendarEventCodeColumn, Integer.parseInt(calendarEvent.getEventCode()));
        contentValues.put(AdvocateDatabase.calendarLastUpdatedDateColumn, calendarEvent.getLastUpdatedDate());
        contentValues.put(AdvocateDatabase.calendarOfflineStatusColumn, 1);

        return SqlDatabase.getInstance().insert(contentValues);
    }

    /**
     * Stores the given status on the event and rewrites its row. It reports success only if
     * markLocalUpdate left the reminded flag at 0.
     */
    private void finishSave(CalendarEvent event, int offlineStatus,
                            EventDetailsCallback callback, String failureMessage) {
        event.setStatus(offlineStatus);
        markLocalUpdate(event);

        if (event.getReminded() == 0) {
            callback.onSuccess(event);
        } else {
            callback.onFailure(failureMessage);
        }
    }

    private void insertWithCallback(CalendarEvent event, String eventCode,
                                    String eventFilePath, int offlineStatus,
                                    EventResultCallback callback) {
        event.setEventCode(eventCode);
        event.setStatus(offlineStatus);

        long row = insertRow(event);

        // insert returns the new row id, and a value of 0 or less counts as failure. The id is
        // narrowed to int to fit the event.
        if (row > 0) {
            event.setEventId((int) row);
            callback.onSuccess(event);
        } else {
            callback.onFailure("Event Insertion Failed");
        }
    }

    /**
     * Updates the row that has the event's id. Only when at least one row changed does it set the
     * object's reminded flag to 0, which callers read as success.
     */
    private void markLocalUpdate(CalendarEvent calendarEvent) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(AdvocateDatabase.calendarEventIsRemindedColumn, 0);
        contentValues.put(AdvocateDatabase.calendarEventTitleColumn, calendarEvent.getEventTitle());
        contentValues.put(AdvocateDatabase.calendarEventTimeColumn, calendarEvent.getEventDate());
        contentValues.put(AdvocateDatabase.calendarNotificationTimeColumn, calendarEvent.getNotificationTime());
        contentValues.put(AdvocateDatabase.calendarEventNoteColumn, calendarEvent.getEventNote());
        contentValues.put(AdvocateDatabase.calendarEventLocationColumn, calendarEvent.getEventLocation());
        contentValues.put(AdvocateDatabase.calendarOfflineStatusColumn, calendarEvent.getStatus());
        // Every update stores the event's offline status and clears the reminded flag on the row.
        contentValues.put(AdvocateDatabase.calendarLastUpdatedDateColumn, calendarEvent.getLastUpdatedDate());

        long affectedRows = SqlDatabase.getInstance().updateById(calendarEvent.getEventId(), contentValues);
        if (affectedRows > 0) calendarEvent.setReminded(0);
    }

    @Override
    public void updateEvent(CalendarEvent event, EventDetailsCallback callback) {
        // If no row has this id, neither callback runs.
        CalendarEvent dbEvent = SqlDatabase.getInstance().findById(event.getEventId());
        if (dbEvent != null) {
            int offlineStatus = dbEvent.getStatus();
            // A row with an empty code and offline status 1 keeps status 1 and gets its own
            // failure message. Every other row is saved with status 2.
            if (dbEvent.getEventCode().equalsIgnoreCase("") && offlineStatus == 1) {
                event.setStatus(offlineStatus);
                markLocalUpdate(event);
                if (event.getReminded() == 0) {
                    callback.onSuccess(event);
                } else {
                    callback.onFailure("Local Event Update failed");
                }
            } else {
                finishSave(event, 2, callback, "Event Updation failed");
            }
        }
    }

    public void createEvent(String title, long eventTime, String
            notificationTime, String note, String location, EventResultCallback callback) {
        try {
            CalendarEvent event = new CalendarEvent();
            event.setEventTitle(title);
            // The date column gets the time passed through normalizeToMinute, while eventTime
            // keeps the raw milliseconds.
            event.setEventDate(String.valueOf(DateTimeUtils.normalizeToMinute(eventTime)));
            event.setEventTime(String.valueOf(eventTime));
            event.setNotificationTime(notificationTime);
            event.setEventNote(note);
            event.setEventLocation(location);

            // The code is the first nextInt of a Random seeded with the current time, so it can be
            // any int, including a negative one. insertRow parses it back to an int.
            event.setEventCode(String.valueOf(new Random(AppHelper.getInstance().getCurrentTimeMillis()).nextInt()));
            event.setLastUpdatedDate(String.valueOf(System.currentTimeMillis()));

            insertWithCallback(event, event.getEventCode(), "", 3, callback);
        } catch (Exception e) {
            // Any exception is printed and swallowed, so in that case the callback is never
            // called.
            e.printStackTrace();
        }
    }
}
