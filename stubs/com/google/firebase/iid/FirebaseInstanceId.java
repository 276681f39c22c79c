// Plain stand-in for Firebase's FirebaseInstanceId: the firebase-iid / firebase-messaging versions
// that have it (17.x) are not served on Maven Central, and the firebase-messaging served (24.x)
// lacks it. The token is made here, a random UUID kept for the life of the process, not fetched
// from Firebase.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
