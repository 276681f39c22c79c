/*
 * Single callback that reports a screen by name together with an integer event type.
 */
package com.tordaza.recording.callbacks;

public interface ScreenListener {
    void onScreenEvent(String screenName, int eventType);
}
