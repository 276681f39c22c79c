/*
 * Lets a caller hand a Runnable to the implementer, which decides where and when it runs.
 */
package com.tordaza.recording.callbacks;

public interface TaskPoster {
    void postTask(Runnable task);
}
