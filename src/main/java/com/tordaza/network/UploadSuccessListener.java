package com.tordaza.network;

/**
 * Told when an upload request got a 2xx reply; response is the reply's text.
 */
public interface UploadSuccessListener {
    void onResponse(Object response);
}
