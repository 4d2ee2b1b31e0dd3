// Stands in for Firebase's com.google.firebase.FirebaseException, the base of its exceptions.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String detailMessage) {
        super(detailMessage);
    }
}
