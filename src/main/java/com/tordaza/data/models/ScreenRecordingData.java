package com.tordaza.data.models;

/**
 * What is sent beside a zip of screen captures.
 */
public class ScreenRecordingData {
    public String screenDescription;
    public String screenLengthSeconds;
    public String deviceId;
}
