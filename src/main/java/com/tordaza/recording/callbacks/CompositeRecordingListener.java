/*
 * Merges six callback roles, including uncaught-exception handling, so a single object can receive
 * every recording event.
 */
package com.tordaza.recording.callbacks;

import com.tordaza.input.callbacks.InputEventCallback;

public interface CompositeRecordingListener extends RecordingSessionListener, ScreenListener, SizeChangeListener, TouchRecordingListener, InputEventCallback, Thread.UncaughtExceptionHandler {}
