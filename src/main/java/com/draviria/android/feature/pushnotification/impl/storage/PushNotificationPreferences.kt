/*
 * Resolves the rhino API base URL, letting a URL saved in shared preferences replace the built-in
 * default only when custom endpoints are enabled and the saved string passes URLUtil validation.
 */
package com.draviria.android.feature.pushnotification.impl.storage

import android.content.SharedPreferences
import android.webkit.URLUtil
import com.draviria.android.feature.pushnotification.api.storage.IPushNotificationPreferences
import com.draviria.android.feature.pushnotification.impl.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.datastore.extension.stringPreference
import com.draviria.android.shared.network.preferences.SharedNetworkPreferences

class PushNotificationPreferences(
    sharedPreferences: SharedPreferences,
    sharedNetworkPreferences: SharedNetworkPreferences,
    resources: ResourcesHelper,
) : IPushNotificationPreferences {
    override val rhinoApiUrl: String
        get() = customRhinoApiUrl ?: DEFAULT_RHINO_API_URL

    private val customRhinoApiUrl: String? by sharedPreferences.stringPreference(
        keyName = resources.getString(R.string.pref_key_debug_rhino_api_url),
        defaultValue = DEFAULT_RHINO_API_URL,
        observeError = { null },
        observeValue = {
            when {
                // Checked first, so while custom endpoints are off even a valid saved URL is
                // ignored.
                !sharedNetworkPreferences.isCustomEndPointsEnabled -> null

                // Example: a saved value of "abc" fails isValidUrl, maps to null, and rhinoApiUrl
                // returns the default.
                !URLUtil.isValidUrl(it) -> null

                else -> it
            }
        }
    )

    private companion object {
        const val DEFAULT_RHINO_API_URL = "https://notifications.example/"
    }
}
