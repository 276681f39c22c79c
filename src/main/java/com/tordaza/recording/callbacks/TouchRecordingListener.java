/*
 * Receives recorded input: single input events with the view they hit, raw motion events, and
 * gestures given by their start and end events. It also exposes pause, resume, stop and flush
 * controls for capture. Because it extends TaskPoster, an implementer must also accept work to
 * run.
 */
package com.tordaza.recording.callbacks;

import android.view.InputEvent;
import android.view.MotionEvent;

import com.tordaza.models.recording.enums.RecordingEventType;

public interface TouchRecordingListener extends TaskPoster {
    void recordInputEvent(RecordingEventType eventType, String eventDescription, InputEvent inputEvent, ViewDescriptor viewDescriptor);
    void recordMotionEvent(RecordingEventType eventType, String eventDescription, MotionEvent motionEvent);
    void recordGestureEvent(RecordingEventType eventType, String gestureDescription, MotionEvent startEvent, MotionEvent endEvent);
    void pauseCapture();
    void resumeCapture();
    void stopCapture();
    void flushCapture();
}
