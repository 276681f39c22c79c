/*
 * Callbacks for a recording session: start it, bind it to an Activity, feed it typed and
 * timestamped events, then end it.
 */
package com.tordaza.recording.callbacks;

import android.app.Activity;

import com.tordaza.models.recording.enums.RecordingEventType;

public interface RecordingSessionListener {
    void startSession();
    void onActivityAttached(Activity activity);
    void recordEvent(RecordingEventType eventType, String eventData, long timestamp);
    /**
     * Works like recordEvent, but also carries a source type and extra information alongside the
     * event data.
     */
    void recordEventWithDetails(RecordingEventType eventType, String sourceType, String eventData, String additionalInfo, long timestamp);
    void endSession();
}
