/*
 * Multipart request that uploads one ANR log as a text/plain file part, with the device id and app
 * session id as form fields. The success and error listeners go to the base request. The held
 * upload manager supplies the session id when parameters are built, and the crash data object
 * supplies the device id.
 */
package com.tordaza.upload;

import com.tordaza.data.models.CrashLogData;
import com.tordaza.network.RequestException;
import com.tordaza.network.UploadErrorListener;
import com.tordaza.network.UploadSuccessListener;
import com.tordaza.network.requests.FilePart;
import com.tordaza.network.requests.MultipartRequest;
import com.tordaza.utilities.SessionUtils;

import java.util.HashMap;
import java.util.Map;

final class AnrLogUploadRequest extends MultipartRequest {
    final String fileName;
    final byte[] logBytes;
    final CrashLogData anrData;
    final UploadManager uploadManager;

    AnrLogUploadRequest(UploadManager manager, String url, UploadSuccessListener successListener, UploadErrorListener errorListener, String fileName, byte[] logBytes, CrashLogData anrData) {
        super(url, successListener, errorListener);
        this.uploadManager = manager;
        this.fileName = fileName;
        this.logBytes = logBytes;
        this.anrData = anrData;
    }

    @Override
    protected final Map<String, FilePart> getFileParts() {
        Map<String, FilePart> files = new HashMap<>();
        FilePart filePart = new FilePart(this, fileName, logBytes, "text/plain");
        // This is the same part name the crash log request uses for its file.
        files.put("crashLogMultipartFile", filePart);
        return files;
    }

    @Override
    protected final Map<String, String> getParams() throws RequestException {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", anrData.deviceId);
        // The session id is read from the manager's field each time parameters are built, not
        // captured at construction.
        params.put("appSessionId", SessionUtils.getAppSessionId(uploadManager.appSessionId));
        return params;
    }
}
