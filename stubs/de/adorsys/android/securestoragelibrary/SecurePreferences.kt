// Stands in for the secure-storage library's SecurePreferences (not served here): the app keeps its user token
// through it. Values go to a private preferences file of their own, unencrypted (no Android keystore on a JVM).
package de.adorsys.android.securestoragelibrary

import android.content.Context

object SecurePreferences {

    private const val FILE = "secure_storage_stand_in"

    private fun preferences(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun setValue(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getStringValue(context: Context, key: String, defValue: String?): String? =
        preferences(context).getString(key, defValue)

    @JvmStatic
    fun removeValue(context: Context, key: String) {
        preferences(context).edit().remove(key).apply()
    }
}
