/*
 * Single callback that receives the new width and height after a size change.
 */
package com.tordaza.recording.callbacks;

public interface SizeChangeListener {
    void onSizeChanged(int newWidth, int newHeight);
}
