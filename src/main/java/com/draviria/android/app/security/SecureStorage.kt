package com.draviria.android.app.security

import android.content.Context
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.KeyStore

/**
 * Keeps each value encrypted (Base64) in a private SharedPreferences file; the subclass owns the
 * Keystore key and the cipher. With [deleteOnFailure] a value that can no longer be decrypted
 * (e.g. the key was lost) is removed before the error is thrown on.
 */
abstract class SecureStorage(
    context: Context,
    private val deleteOnFailure: Boolean
) : ISecureStorage {

    protected val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    protected abstract fun encrypt(data: ByteArray): ByteArray

    protected abstract fun decrypt(data: ByteArray): ByteArray

    override fun getData(key: String): ByteArray? {
        val stored = preferences.getString(key, null) ?: return null
        return try {
            decrypt(Base64.decode(stored, Base64.NO_WRAP))
        } catch (e: GeneralSecurityException) {
            if (deleteOnFailure) {
                preferences.edit().remove(key).apply()
            }
            throw e
        }
    }

    override fun putData(key: String, data: ByteArray) {
        preferences.edit().putString(key, Base64.encodeToString(encrypt(data), Base64.NO_WRAP)).apply()
    }

    companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "secure_storage_key"
        private const val PREFERENCES_NAME = "secure_storage"
    }
}
