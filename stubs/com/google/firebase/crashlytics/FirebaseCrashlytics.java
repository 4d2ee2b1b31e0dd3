// Stands in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics (not
// served here). Nothing is uploaded: messages and recorded exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception, user " + userId, throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
