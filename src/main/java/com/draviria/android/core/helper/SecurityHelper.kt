/*
 * Stores strings as UTF-8 bytes in a secure storage and reports any failures to logging and crash
 * reporting. The storage is built lazily on first use. It uses the SDK 23 implementation on API 23
 * or newer and the SDK 18 one on older versions. If construction throws, the error is logged and
 * the storage stays null for the helper's lifetime, and every read then returns its default while
 * every write does nothing.
 */
package com.draviria.android.core.helper

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.draviria.android.app.security.ISecureStorage
import com.draviria.android.app.security.Sdk18SecureStorage
import com.draviria.android.app.security.Sdk23SecureStorage
import com.draviria.android.architecture.helper.Helper
import com.evtevia.skypicker.constant.Config
import java.io.IOException
import java.security.GeneralSecurityException
import timber.log.Timber

class SecurityHelper(
        private val context: Context,
        private val crashlytics: Crashlytics
) : Helper() {

    // null when the secure storage cannot be created on this device
    private val secureStorage: ISecureStorage? by lazy {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Sdk23SecureStorage(context, true)
            } else {
                Sdk18SecureStorage(context, true)
            }
        } catch (e: Exception) {
            logSecureStorageError(e)
            null
        }
    }

    /**
     * Turns on WebView content debugging for the whole process, but only when the build type
     * reports that it is allowed.
     */
    init {
        if (Config.BUILD_TYPE.isWebViewDebuggingEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    fun isSecureStorageAvailable(): Boolean = secureStorage != null

    /**
     * Falls back to defaultValue when storage is null, has no data for key, or throws a security
     * or I/O error; any other exception propagates.
     */
    fun getString(key: String, defaultValue: String): String {
        try {
            val data = secureStorage?.getData(key)
            return data?.toString(Charsets.UTF_8) ?: defaultValue
        } catch (e: GeneralSecurityException) {
            logSecureStorageError(e)
        } catch (e: IOException) {
            logSecureStorageError(e)
        }
        return defaultValue
    }

    fun putString(key: String, value: String) {
        try {
            // A missing storage silently skips the write, and security and I/O errors are logged
            // but not rethrown.
            secureStorage?.putData(key, value.toByteArray(charset = Charsets.UTF_8))
        } catch (e: GeneralSecurityException) {
            logSecureStorageError(e)
        } catch (e: IOException) {
            logSecureStorageError(e)
        }
    }

    private fun logSecureStorageError(e: Throwable) {
        Timber.e(e, "logSecureStorageError()")
        crashlytics.log(e)
    }
}
