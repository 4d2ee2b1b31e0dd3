// Stand-in for Google Identity's sign-in options (com.google.android.libraries.identity.googleid), which
// Maven Central does not serve: plain Credential Manager options of Google's credential type. No provider
// on this machine answers them, so Credential Manager finds no credential and nobody is signed in.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption

private fun googleRequest(serverClientId: String, nonce: String?) = Bundle().apply {
    putString("serverClientId", serverClientId)
    putString("nonce", nonce)
}

class GetGoogleIdOption private constructor(serverClientId: String, nonce: String?, autoSelect: Boolean) :
    GetCustomCredentialOption(
        GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
        googleRequest(serverClientId, nonce),
        googleRequest(serverClientId, nonce),
        false,
        autoSelect,
    ) {
    class Builder {
        private var serverClientId = ""
        private var nonce: String? = null
        private var autoSelect = false
        private var filterByAuthorizedAccounts = true

        fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { filterByAuthorizedAccounts = filter }
        fun setAutoSelectEnabled(enabled: Boolean) = apply { autoSelect = enabled }
        fun setNonce(nonce: String?) = apply { this.nonce = nonce }
        fun build() = GetGoogleIdOption(serverClientId, nonce, autoSelect)
    }
}

class GetSignInWithGoogleOption private constructor(serverClientId: String, nonce: String?) :
    GetCustomCredentialOption(
        GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
        googleRequest(serverClientId, nonce),
        googleRequest(serverClientId, nonce),
        false,
    ) {
    class Builder(private val serverClientId: String) {
        private var nonce: String? = null
        fun setNonce(nonce: String?) = apply { this.nonce = nonce }
        fun build() = GetSignInWithGoogleOption(serverClientId, nonce)
    }
}
