/*
 * Connection factory that returns plain HTTP connections from the base factory unchanged. For
 * HTTPS it installs the upload manager's socket factory and hostname verifier, then sets an
 * 8-second connect timeout.
 */
package com.tordaza.upload;

import com.tordaza.network.requests.UrlConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

final class SslUrlConnectionFactory extends UrlConnectionFactory {
    final UploadManager uploadManager;

    SslUrlConnectionFactory(UploadManager manager) {
        this.uploadManager = manager;
    }

    @Override
    protected final HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection;
        if (!"https".equals(url.getProtocol())) {
            connection = super.createConnection(url);
        } else {
            // The cast depends on the base factory returning an HttpsURLConnection for an https
            // URL.
            HttpsURLConnection httpsConnection = (HttpsURLConnection) super.createConnection(url);
            connection = httpsConnection;
            try {
                httpsConnection.setSSLSocketFactory(UploadManager.getSslSocketFactory());
                httpsConnection.setHostnameVerifier(UploadManager.getHostnameVerifier(uploadManager));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // This comes after the try block, so it applies even when TLS setup failed. HTTP
            // connections get no timeout here.
            httpsConnection.setConnectTimeout(8000);
        }
        return connection;
    }
}
