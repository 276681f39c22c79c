/*
 * Base for POST uploads: a subclass supplies its fields through getParams, getBody encodes them,
 * and send opens a connection from the factory, streams the body and passes the outcome to one of
 * the two listeners. MultipartRequest overrides getBody and getBodyContentType and keeps this send
 * path.
 */
package com.tordaza.network.requests;

import com.tordaza.network.RequestException;
import com.tordaza.network.UploadErrorListener;
import com.tordaza.network.UploadException;
import com.tordaza.network.UploadSuccessListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A POST of getParams() as an application/x-www-form-urlencoded body. Fields whose value is null
 * are left out.
 */
public abstract class FormRequest {
    private final String url;
    private final UploadSuccessListener successListener;
    private final UploadErrorListener errorListener;

    public FormRequest(String url, UploadSuccessListener successListener, UploadErrorListener errorListener) {
        this.url = url;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    /**
     * getParams is called from getBody once per send, and a RequestException thrown here reaches
     * the error listener through send.
     */
    protected abstract Map<String, String> getParams() throws RequestException;

    protected String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    protected byte[] getBody() throws RequestException, IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : getParams().entrySet()) {
            if (field.getValue() == null) continue;
            if (body.length() > 0) body.append('&');
            // URLEncoder turns a space into '+' and '&' into "%26", so a value cannot split a
            // field; for {name: "a b", x: null, k: "1&2"} the body is "name=a+b&k=1%262" in the
            // map's iteration order.
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        return body.toString().getBytes("UTF-8");
    }

    /**
     * Sends the request on the calling thread over a connection from the factory, then tells
     * the success listener the reply text on a 2xx status and the error listener otherwise.
     */
    public void send(UrlConnectionFactory factory) {
        try {
            // The body is built before any connection opens, so a RequestException or an encoding
            // failure never touches the network.
            byte[] body = getBody();
            HttpURLConnection connection = factory.createConnection(new URL(url));
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", getBodyContentType());
                // Fixed-length mode sends a Content-Length of body.length, and exactly that many
                // bytes are written below.
                connection.setFixedLengthStreamingMode(body.length);
                // try-with-resources closes the output stream before the status is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int status = connection.getResponseCode();
                // A status of 400 or above makes getInputStream throw, so the error stream is read
                // there; a 3xx that reaches this point reads its body from the input stream but
                // still goes to the error listener.
                String reply = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                // Integer division makes 200 through 299 a success; for example 204/100 is 2,
                // while 302/100 is 3.
                if (status / 100 == 2) {
                    successListener.onResponse(reply);
                } else {
                    errorListener.onErrorResponse(new UploadException("HTTP " + status + " " + reply));
                }
            } finally {
                // Runs even when reading the reply or a listener fails, so the connection is
                // always released.
                connection.disconnect();
            }
        } catch (IOException | RequestException e) {
            // Covers a malformed URL, connection and read failures and failing fields, each
            // wrapped as the cause of an UploadException.
            errorListener.onErrorResponse(new UploadException(e));
        }
    }

    /**
     * Returns "" for a null stream, such as an empty error stream, and otherwise reads 4096-byte
     * chunks, decodes them as UTF-8 and closes the stream even when a read fails.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
