// Plain stand-in for Firebase's instance-id service base class: the firebase-iid /
// firebase-messaging versions that have it (17.x) are not served on Maven Central, and the
// firebase-messaging served (24.x) lacks it. Nothing refreshes the token from outside;
// onTokenRefresh is called directly.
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
