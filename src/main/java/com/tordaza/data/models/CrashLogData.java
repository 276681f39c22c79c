package com.tordaza.data.models;

/**
 * What is sent beside a crash or ANR log.
 */
public class CrashLogData {
    public String deviceId;
}
