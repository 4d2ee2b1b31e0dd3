// Stands in for Google Play services' com.google.android.gms.auth.GoogleAuthUtil. An OAuth token
// is only handed out for an account that signed in through the sign-in stand-in (which a test's
// own call has to allow); every other account is refused.
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.UUID;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        GoogleSignInAccount account = GoogleSignInAccount.signedIn(accountName);
        if (account == null) {
            throw new GoogleAuthException("BadAuthentication: " + accountName + " is not signed in");
        }
        return account.tokenFor(scope, () -> UUID.randomUUID().toString());
    }
}
