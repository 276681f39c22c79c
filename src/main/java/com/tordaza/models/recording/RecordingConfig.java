package com.tordaza.models.recording;

/**
 * The settings and state a session is built with. recordingMode "0" never attaches recording
 * details, "2" only after an exception or issue, "3" only on request, anything else always.
 * A startTime of 0 means not started yet.
 */
public class RecordingConfig {
    public boolean exceptionOccurred;
    public boolean issueOccurred;
    public boolean recordingRequested;
    public String recordingMode;
    public String crashLog;
    public String cr;
    public String asi;
    public String crt;
    public long startTime;
    public long lin;
}
