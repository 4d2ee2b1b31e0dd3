// Stands in for Firebase's deprecated com.google.firebase.iid.FirebaseInstanceId (not served
// here): its token is the installation's messaging token.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken(String senderId, String scope) {
        return FirebaseMessaging.getInstance().blockingGetToken();
    }
}
