package com.ixtavex.advocateportal.api.RestInterface.cursors;

import android.database.Cursor;

import com.ixtavex.advocateportal.activity.calendar.dates.DateTimeUtils;
import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.database.AdvocateDatabase;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ActivityParser {
    /**
     * Reads from the cursor's current position until moveToNext returns false. The cursor is left
     * open for the caller to close. There is no fallback for absent columns, so every column read
     * here must be present in the query.
     */
    public static List<CalendarEvent> parseActivities(Cursor cursor)throws ParseException {

        List<CalendarEvent> activities=new ArrayList<>();

        while(cursor.moveToNext()){
            CalendarEvent activitiesWriteMetadata=new CalendarEvent();
            activitiesWriteMetadata.setEventId(cursor.getInt(cursor.getColumnIndex(AdvocateDatabase.calendarEventIdColumn)));
            activitiesWriteMetadata.setEventTime(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventTimeColumn)));
            String dateTime = String.valueOf(DateTimeUtils.normalizeToMinute(Long.valueOf(activitiesWriteMetadata.getEventTime())));
            activitiesWriteMetadata.setEventDate(dateTime);
            activitiesWriteMetadata.setEventTitle(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventTitleColumn)));
            activitiesWriteMetadata.setNotificationTime(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarNotificationTimeColumn)));
            activitiesWriteMetadata.setEventNote(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventNoteColumn)));
            activitiesWriteMetadata.setColor(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventColorColumn)));
            activitiesWriteMetadata.setEventLocation(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventLocationColumn)));
            activitiesWriteMetadata.setReminded(cursor.getInt(cursor.getColumnIndex(AdvocateDatabase.calendarEventIsRemindedColumn)));
            activitiesWriteMetadata.setActive(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventIsActiveColumn)));
            activitiesWriteMetadata.setLastUpdatedDate(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarLastUpdatedDateColumn)));
            activitiesWriteMetadata.setStatus(cursor.getInt(cursor.getColumnIndex(AdvocateDatabase.calendarOfflineStatusColumn)));
            activitiesWriteMetadata.setEventCode(cursor.getString(cursor.getColumnIndex(AdvocateDatabase.calendarEventCodeColumn)));
            activities.add(activitiesWriteMetadata);
        }
        return activities;
    }
}
