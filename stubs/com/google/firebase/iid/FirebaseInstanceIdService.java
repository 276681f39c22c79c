// Plain stand-in for Firebase's instance-id service base class (firebase-iid is not served on
// Maven Central): nothing refreshes the token from outside; onTokenRefresh is called directly.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
