package com.tordaza.models.recording.enums;

/**
 * The kind of a recorded event, passed with each event to the recording callbacks.
 */
public enum RecordingEventType {
}
