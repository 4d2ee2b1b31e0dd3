// Stands in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount.
// No Google account is signed in on this machine: an account exists only once a test's own call
// to signInForTesting creates it.
package com.google.android.gms.auth.api.signin;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GoogleSignInAccount {

    private static final Map<String, GoogleSignInAccount> SIGNED_IN = new HashMap<>();

    private final String email;
    private final Map<String, String> tokens = new HashMap<>();

    private GoogleSignInAccount(String email) {
        this.email = email;
    }

    /** For a test: lets the sign-in stand-in sign this account in. */
    public static synchronized GoogleSignInAccount signInForTesting(String email) {
        return SIGNED_IN.computeIfAbsent(email, GoogleSignInAccount::new);
    }

    /** The account a test signed in with this email, or null. */
    public static synchronized GoogleSignInAccount signedIn(String email) {
        return email == null ? null : SIGNED_IN.get(email);
    }

    public String getEmail() {
        return email;
    }

    /** The account's token for a scope, made once. */
    public synchronized String tokenFor(String scope, Supplier<String> newToken) {
        return tokens.computeIfAbsent(scope, key -> newToken.get());
    }
}
