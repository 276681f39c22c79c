// Plain stand-in for Firebase's FirebaseInstanceId (firebase-iid is not served on Maven Central):
// the token is made here, a random UUID kept for the life of the process, not fetched from
// Firebase.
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
