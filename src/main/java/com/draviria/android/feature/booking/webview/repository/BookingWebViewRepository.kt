/*
 * Exposes the booking WebView URL stored in shared preferences under the debug URL key, and
 * returns it only when it can be used.
 */
package com.draviria.android.feature.booking.webview.repository

import android.content.SharedPreferences
import android.webkit.URLUtil
import com.draviria.android.feature.booking.webview.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.datastore.extension.stringPreference
import com.draviria.android.shared.network.preferences.SharedNetworkPreferences

internal class BookingWebViewRepository(
    resources: ResourcesHelper,
    sharedPreferences: SharedPreferences,
    sharedNetworkPreferences: SharedNetworkPreferences
) {

    /**
     * Yields null unless the stored string is a valid URL and custom endpoints are enabled in
     * network preferences. A missing value starts from the default constant, which then faces the
     * same checks, and the error handler also gives null.
     */
    val bookingWebViewUrl: String? by sharedPreferences.stringPreference(
        keyName = resources.getString(R.string.pref_key_debug_booking_webview_url),
        defaultValue = DEFAULT_BOOKING_WEB_VIEW_URL,
        observeError = { null },
        observeValue = { url ->
            when {
                !URLUtil.isValidUrl(url) -> null
                !sharedNetworkPreferences.isCustomEndPointsEnabled -> null
                else -> url
            }
        }
    )

    companion object {
        /** The booking site: the preference's default, and the URL used when no custom one is set. */
        const val DEFAULT_BOOKING_WEB_VIEW_URL = "https://www.draviria.com/"
    }
}
