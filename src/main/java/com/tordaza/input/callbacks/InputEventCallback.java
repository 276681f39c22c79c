package com.tordaza.input.callbacks;

/**
 * Receives key, IME and text-input events; CompositeRecordingListener adds it to the recording
 * callbacks.
 */
public interface InputEventCallback {
}
