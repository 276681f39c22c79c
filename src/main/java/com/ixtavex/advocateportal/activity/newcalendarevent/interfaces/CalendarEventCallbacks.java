/*
 * Declares an asynchronous update contract for calendar events: updateEvent takes an event and
 * reports back through a callback, with either the resulting event or an error message.
 */
package com.ixtavex.advocateportal.activity.newcalendarevent.interfaces;

import com.ixtavex.advocateportal.activity.model.CalendarEvent;

public interface CalendarEventCallbacks {

    void updateEvent(CalendarEvent event, EventDetailsCallback callback);

    interface EventDetailsCallback {
        void onSuccess(CalendarEvent event);
        void onFailure(String errorMessage);
    }

    interface EventResultCallback {
        void onSuccess(CalendarEvent result);
        void onFailure(String errorMessage);
    }
}
