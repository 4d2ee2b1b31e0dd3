// Stands in for Firebase's com.google.firebase.installations.InstallationTokenResult.
package com.google.firebase.installations;

/**
 * A concrete class here; the library's class is abstract and made through a builder.
 */
public class InstallationTokenResult {
    private final String token;
    private final long tokenExpirationTimestamp;

    InstallationTokenResult(String token, long tokenExpirationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }
}
