/*
 * Sits between the event screen and the repository. submitEvent refuses a missing title and
 * otherwise hands the fields back to the view's onUpdate, which then calls createEvent or
 * updateEvent. Each repository result is forwarded to the view: creations to onSuccess, updates to
 * onEventUpdated and all failure messages to onFailure.
 */
package com.ixtavex.advocateportal.activity.newcalendarevent;

import com.ixtavex.advocateportal.activity.model.CalendarEvent;
import com.ixtavex.advocateportal.activity.newcalendarevent.interfaces.CalendarEventCallbacks;
import com.ixtavex.advocateportal.activity.newcalendarevent.interfaces.CalendarEventListener;

public class CalendarEventPresenter {
    private CalendarEventRepository repository;
    private CalendarEventListener view;

    CalendarEventPresenter(CalendarEventListener view) {
        this.view = view;
        repository = new CalendarEventRepository();
    }

    /**
     * A successful update goes to view.onEventUpdated, which reschedules the reminder. It does not go to
     * view.onSuccess.
     */
    public void updateEvent(CalendarEvent event) {
        repository.updateEvent(event, new CalendarEventCallbacks.EventDetailsCallback() {
            @Override
            public void onSuccess(CalendarEvent event) {
                view.onEventUpdated(event);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }
        });
    }

    public void createEvent(String title, long eventTime, String
            notificationTime, String note, String location, String documentPath) {
        // A successful creation goes to view.onSuccess, not to onEventUpdated.
        repository.createEvent(title, eventTime, notificationTime, note,
                location, new CalendarEventCallbacks.EventResultCallback() {
                    @Override
                    public void onSuccess(CalendarEvent event) {
                        view.onSuccess(event);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.onFailure(message);
                    }
                });
    }

    public void submitEvent(String title, String note, String location) {
        // Null and empty titles are refused, but a title made only of spaces passes.
        if (title == null || title.isEmpty()) {
            view.onFailure("Please enter event title.");
        } else {
            view.onUpdate(title, note, location);
        }
    }
}
