package com.tordaza.models.recording.enums;

/**
 * The density bucket of the screen being recorded, lowest first.
 */
public enum ScreenDensity {
    LDPI, MDPI, HDPI, XHDPI, XXHDPI, XXXHDPI
}
