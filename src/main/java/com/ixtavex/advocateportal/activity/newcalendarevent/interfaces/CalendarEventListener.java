package com.ixtavex.advocateportal.activity.newcalendarevent.interfaces;

import com.ixtavex.advocateportal.activity.model.CalendarEvent;

public interface CalendarEventListener {
    void onSuccess(CalendarEvent result);
    void onFailure(String errorMessage);
    /**
     * Every argument arrives as a String, including the operation flag that the API sends as an
     * Integer.
     */
    void onUpdate( String eventType,  String isUpdateInsertDelete, String eventID);
    void onInsert(CalendarEvent calendarEvent);
}
