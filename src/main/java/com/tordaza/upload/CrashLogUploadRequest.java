/*
 * Multipart request that uploads one crash log as a text/plain file part, with the device id from
 * the crash data and the app session id as form fields. It hands its success and error listeners
 * to the base request. At parameter-building time it reads the session id through the held upload
 * manager.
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

final class CrashLogUploadRequest extends MultipartRequest {
    final String fileName;
    final byte[] logBytes;
    final CrashLogData crashData;
    final UploadManager uploadManager;

    CrashLogUploadRequest(UploadManager manager, String url, UploadSuccessListener successListener, UploadErrorListener errorListener, String fileName, byte[] logBytes, CrashLogData crashData) {
        super(url, successListener, errorListener);
        this.uploadManager = manager;
        this.fileName = fileName;
        this.logBytes = logBytes;
        this.crashData = crashData;
    }

    @Override
    protected final Map<String, FilePart> getFileParts() {
        Map<String, FilePart> files = new HashMap<>();
        FilePart filePart = new FilePart(this, fileName, logBytes, "text/plain");
        // This part name is shared with the ANR request, so both kinds of log arrive in the same
        // field.
        files.put("crashLogMultipartFile", filePart);
        return files;
    }

    @Override
    protected final Map<String, String> getParams() throws RequestException {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", crashData.deviceId);
        // The session id is derived through SessionUtils from the manager's current field value
        // each time this runs.
        params.put("appSessionId", SessionUtils.getAppSessionId(uploadManager.appSessionId));
        return params;
    }
}
