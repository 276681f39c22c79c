/*
 * Turns every remaining row of a calendar-event cursor into a CalendarEvent, in cursor order, and
 * returns them as a list. Each column is looked up by its AdvocateDatabase name on every row. The
 * event date is not read from a column of its own but derived from the stored event time. The
 * cursor is left open, so the caller is responsible for closing it.
 */
package com.ixtavex.advocateportal.api.RestInterface.cursors;

import android.database.Cursor;

import com.ixtavex.advocateportal.activity.calendar.dates.DateTimeUtils;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.database.AdvocateDatabase;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ActivityParser {
    public static List<CalendarEvent> parseActivities(Cursor cursor)throws ParseException {

        List<CalendarEvent> activities=new ArrayList<>();

        // moveToNext starts from the cursor's current position, so a fresh cursor yields all rows
        // but one already moved forward yields only the rest; an empty cursor gives an empty list.
        while(cursor.moveToNext()){
            CalendarEvent calendarEvent=new CalendarEvent();
            calendarEvent.setEventId(cursor.getInt(cursor.getColumnIndex(AdvocateDatabase.calendarEventIdColumn)));
            calendarEvent.setEventTime(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventTimeColumn)));
            // The event time text must parse as a long; a null or non-numeric value makes
            // Long.valueOf throw, which stops the whole parse and returns no list.
            String dateTime = String.valueOf(DateTimeUtils.normalizeToMinute(Long.valueOf(calendarEvent.getEventTime())));
            calendarEvent.setEventDate(dateTime);
            calendarEvent.setEventTitle(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventTitleColumn)));
            calendarEvent.setNotificationTime(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarNotificationTimeColumn)));
            calendarEvent.setEventNote(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventNoteColumn)));
            calendarEvent.setColor(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventColorColumn)));
            calendarEvent.setEventLocation(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventLocationColumn)));
            calendarEvent.setReminded(cursor.getInt(cursor.getColumnIndex(AdvocateDatabase.calendarEventIsRemindedColumn)));
            calendarEvent.setActive(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventIsActiveColumn)));
            calendarEvent.setLastUpdatedDate(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarLastUpdatedDateColumn)));
            calendarEvent.setStatus(cursor.getInt(cursor.getColumnIndex(AdvocateDatabase.calendarOfflineStatusColumn)));
            calendarEvent.setEventCode(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventCodeColumn)));
            activities.add(calendarEvent);
        }
        return activities;
    }
}
