/*
 * Parameterless callback for periodic ticks; the implementer decides what each tick does.
 */
package com.tordaza.recording.callbacks;

public interface TickListener {
    void onTick();
}
