// Plain stand-in for Firebase Cloud Messaging's service base class (firebase-messaging is not
// served on Maven Central): nothing pushes messages here; a message is handed to
// onMessageReceived directly.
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
