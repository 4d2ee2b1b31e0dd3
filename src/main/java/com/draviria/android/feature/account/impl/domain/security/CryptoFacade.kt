package com.draviria.android.feature.account.impl.domain.security

import timber.log.Timber

/**
 * Encrypts the stored token. Tokens written before it was encrypted read back as they are, flagged
 * as old, so the account is stored again encrypted.
 */
class CryptoFacade(
    private val crypto: Crypto,
    private val cipherProvider: AesCipherProvider,
) {

    fun encrypt(value: String): String = PREFIX + crypto.encrypt(value)

    /**
     * A token that can no longer be decrypted (the key was lost) reads back empty, which signs
     * the user out.
     */
    fun decrypt(value: String): Encryption {
        if (!value.startsWith(PREFIX)) return Encryption(secret = value, oldEncryption = true)
        if (!cipherProvider.hasKey()) return Encryption(secret = "", oldEncryption = false)
        val secret = runCatching { crypto.decrypt(value.removePrefix(PREFIX)) }
            .onFailure { Timber.e(it) }
            .getOrDefault("")
        return Encryption(secret = secret, oldEncryption = false)
    }

    data class Encryption(
        val secret: String,
        val oldEncryption: Boolean,
    )

    private companion object {
        const val PREFIX = "v2:"
    }
}
