/*
 * Immutable ViewDescriptor that returns the identifier and sensitivity flag given to its
 * constructor, with no checks on either value.
 */
package com.tordaza.recording.callbacks;

public final class SimpleViewDescriptor implements ViewDescriptor {
    private final String identifier;
    private final boolean sensitive;

    public SimpleViewDescriptor(String identifier, boolean sensitive) {
        this.identifier = identifier;
        this.sensitive = sensitive;
    }

    @Override
    public final String getIdentifier() {
        return identifier;
    }

    @Override
    public final boolean isSensitive() {
        return sensitive;
    }
}
