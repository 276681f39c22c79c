package com.tordaza.utilities;

/**
 * Session id helpers for the upload requests.
 */
public final class SessionUtils {
    private SessionUtils() {
    }

    /**
     * The app session id to send; "NA" (the SDK's mark for an unset value) when there is none.
     */
    public static String getAppSessionId(String appSessionId) {
        return appSessionId == null || appSessionId.isEmpty() ? "NA" : appSessionId;
    }
}
