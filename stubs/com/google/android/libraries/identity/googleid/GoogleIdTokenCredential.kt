// Stand-in for Google Identity's ID-token credential (com.google.android.libraries.identity.googleid): reads
// the account e-mail and ID token out of a Credential Manager answer's data.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CustomCredential

class GoogleIdTokenCredential private constructor(val id: String, val idToken: String, data: Bundle) :
    CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        private const val ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            // A missing key throws IllegalArgumentException here, where Google Identity's
            // createFrom throws GoogleIdTokenParsingException.
            val id = requireNotNull(data.getString(ID)) { "no Google account id in the credential" }
            val idToken = requireNotNull(data.getString(ID_TOKEN)) { "no Google ID token in the credential" }
            return GoogleIdTokenCredential(id, idToken, data)
        }
    }
}
