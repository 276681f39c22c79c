// Plain stand-in for the upload manager of the TordaZa SDK (its backend is a third-party service
// not in this project): it holds the app session id and the TLS settings the SDK's upload
// requests read. It queues nothing and knows no backend URL; a request is sent with
// FormRequest.send to the URL it was made with.
package com.tordaza.upload;

import com.tordaza.utilities.ErrorLogger;

import java.util.UUID;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class UploadManager {
    final String appSessionId = UUID.randomUUID().toString();
    private final HostnameVerifier hostnameVerifier = new DelegatingHostnameVerifier(this);

    /**
     * The SDK keeps no cached session files here, so there is nothing to clear; the success is
     * logged.
     */
    static void onUploadSuccess(String sessionId) {
        ErrorLogger.log(Level.INFO, "uploaded session " + sessionId);
    }

    /**
     * The JVM's default TLS socket factory, so the default trust store decides which servers pass.
     */
    static SSLSocketFactory getSslSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    static HostnameVerifier getHostnameVerifier(UploadManager manager) {
        return manager.hostnameVerifier;
    }
}
