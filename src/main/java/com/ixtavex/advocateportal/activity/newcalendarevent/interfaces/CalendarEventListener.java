package com.ixtavex.advocateportal.activity.newcalendarevent.interfaces;

import com.ixtavex.advocateportal.activity.model.CalendarEvent;

public interface CalendarEventListener {
    void onSuccess(CalendarEvent result);
    void onFailure(String errorMessage);
    /**
     * The arguments are the form's title, note and location.
     */
    void onUpdate(String title, String note, String location);
    void onEventUpdated(CalendarEvent calendarEvent);
}
