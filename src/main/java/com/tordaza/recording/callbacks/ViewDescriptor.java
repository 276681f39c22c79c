/*
 * Describes a view by an identifier and by whether it is marked sensitive.
 */
package com.tordaza.recording.callbacks;

public interface ViewDescriptor {
    String getIdentifier();
    boolean isSensitive();
}
