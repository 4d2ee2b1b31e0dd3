/*
 * Rewrites web view URLs as strings: one method appends the app version on draviria.com hosts, the
 * other swaps ui=webview for ui=hidenavbar, and the input comes back unchanged where neither
 * applies.
 */
package com.draviria.android.feature.mmb.webview.api.util

import android.net.Uri
import com.draviria.android.shared.utils.AppVersion
import timber.log.Timber

object MmbWebViewUtils {

    fun addCommonMmbParametersToUrl(url: String, appVersion: AppVersion): String {
        // Any exception while parsing or rebuilding is logged and the original URL is returned as
        // given.
        return try {
            val uri = Uri.parse(url)
            uri.addAppVersionParameterToKiwiUri(appVersion).toString()
        } catch (exception: Exception) {
            Timber.e(exception)
            url
        }
    }

    fun addMmbInWebViewParametersToUrl(url: String): String {
        // Replaces every occurrence, and URLs without ui=webview are returned as given.
        return url.replace("ui=webview", "ui=hidenavbar")
    }

    private fun Uri.addAppVersionParameterToKiwiUri(appVersion: AppVersion): Uri {
        if (!this.isHierarchical) return this
        if (host.isNullOrEmpty()) return this
        return if (host?.contains("draviria.com") == true) {
            // An app_version already in the query is kept, so the parameter is never added twice.
            if (queryParameterNames.contains("app_version")) {
                this
            } else {
                // Dots become underscores, so a version name of 1.2.3 is appended as
                // app_version=1_2_3.
                this.buildUpon()
                    .appendQueryParameter(
                        "app_version",
                        appVersion.name.replace(".", "_")
                    )
                    .build()
            }
        } else this
    }
}
