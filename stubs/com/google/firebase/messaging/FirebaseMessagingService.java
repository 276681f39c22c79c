// Plain stand-in for Firebase Cloud Messaging's service base class: the firebase-messaging versions
// that go with the app's firebase-iid API (FirebaseInstanceIdService, FirebaseInstanceId; 17.x) are
// not served on Maven Central, and the one served (24.x) has neither class. Nothing pushes messages
// here; a message is handed to onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
