/*
 * Form request that posts a device id and the current app session id. The device id is fixed at
 * construction. The session id is derived from the upload manager's field through SessionUtils
 * each time parameters are built, so it reflects that field's value at that moment.
 */
package com.tordaza.upload;

import com.tordaza.network.UploadErrorListener;
import com.tordaza.network.UploadSuccessListener;
import com.tordaza.network.requests.FormRequest;
import com.tordaza.utilities.SessionUtils;

import java.util.HashMap;
import java.util.Map;

public final class DeviceSessionRequest extends FormRequest {
    final String deviceId;
    final UploadManager uploadManager;

    public DeviceSessionRequest(UploadManager manager, String url, UploadSuccessListener successListener, UploadErrorListener errorListener, String deviceId) {
        super(url, successListener, errorListener);
        this.uploadManager = manager;
        this.deviceId = deviceId;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("appSessionId", SessionUtils.getAppSessionId(uploadManager.appSessionId));
        return params;
    }
}
