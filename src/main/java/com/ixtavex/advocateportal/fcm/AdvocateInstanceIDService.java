/*
 * Keeps the device's Firebase instance ID token in the app preferences. Each time Firebase reports
 * a new token, onTokenRefresh reads it and storeToken writes it under the key named by the
 * device_id string resource.
 */
package com.ixtavex.advocateportal.fcm;

import android.util.Log;

import com.ixtavex.advocateportal.AdvocateApplication;
import com.ixtavex.advocateportal.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class AdvocateInstanceIDService extends FirebaseInstanceIdService {

    public static String TAG = "advocate";

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");

        // Store the token in the preferences
        storeToken(refreshedToken);
    }

    private void storeToken(String refreshedToken) {
        try {
            // Exceptions from the preference write are printed and swallowed, so a token refresh
            // never throws out of the service.
            AdvocateApplication.preferences.setValue(getApplicationContext().getString(R.string.device_id), refreshedToken, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
