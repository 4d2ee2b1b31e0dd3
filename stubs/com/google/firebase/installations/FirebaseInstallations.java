// Stands in for Firebase's com.google.firebase.installations.FirebaseInstallations (not served
// here): an installation id made once at random and kept in the app's preferences, and an auth
// token for it that is renewed when asked or when it has expired.
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FirebaseInstallations {

    private static final String PREFERENCES = "com.google.firebase.installations";
    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(7);
    private static FirebaseInstallations instance;

    private InstallationTokenResult token;

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public synchronized Task<String> getId() {
        SharedPreferences preferences = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            preferences.edit().putString("id", id).apply();
        }
        return Tasks.forResult(id);
    }

    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        long now = System.currentTimeMillis();
        if (forceRefresh || token == null || token.getTokenExpirationTimestamp() <= now) {
            token = new InstallationTokenResult(UUID.randomUUID().toString(), now + TOKEN_LIFETIME_MILLIS);
        }
        return Tasks.forResult(token);
    }
}
