// Stands in for Google Play services' com.google.android.gms.auth.GooglePlayServicesAvailabilityException:
// Play services are missing or out of date; the code says which.
package com.google.android.gms.auth;

public class GooglePlayServicesAvailabilityException extends GoogleAuthException {
    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
