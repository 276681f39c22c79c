package com.tordaza.network;

/**
 * Why an upload request failed: its HTTP status and reply, or the error that stopped it.
 */
public class UploadException extends Exception {
    public UploadException(String message) {
        super(message);
    }

    public UploadException(Throwable cause) {
        super(cause);
    }
}
