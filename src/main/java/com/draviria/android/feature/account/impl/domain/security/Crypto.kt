package com.draviria.android.feature.account.impl.domain.security

import android.util.Base64

/**
 * Encrypts text with the account key: the result is the Base64 of the IV followed by the cipher
 * text.
 */
class Crypto(
    private val cipherProvider: AesCipherProvider,
) {

    fun encrypt(plainText: String): String {
        val cipher = cipherProvider.encryptCipher()
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(cipher.iv + encrypted, Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String): String {
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        val cipher = cipherProvider.decryptCipher(bytes.copyOfRange(0, AesCipherProvider.IV_SIZE))
        return String(cipher.doFinal(bytes, AesCipherProvider.IV_SIZE, bytes.size - AesCipherProvider.IV_SIZE), Charsets.UTF_8)
    }
}
