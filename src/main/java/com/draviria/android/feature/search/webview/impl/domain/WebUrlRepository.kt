package com.draviria.android.feature.search.webview.impl.domain

import android.content.SharedPreferences
import android.webkit.URLUtil
import com.draviria.android.feature.search.webview.impl.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.datastore.extension.stringPreference
import com.draviria.android.shared.network.preferences.SharedNetworkPreferences

class WebUrlRepository(
    resources: ResourcesHelper,
    sharedPreferences: SharedPreferences,
    sharedNetworkPreferences: SharedNetworkPreferences,
) {
    /**
     * The stored value is mapped to null unless custom endpoints are enabled in the network
     * preferences and it passes URLUtil.isValidUrl; errors are mapped to null too.
     */
    val webUrl: String by stringPreference(
        sharedPreferences,
        keyName = resources.getString(R.string.pref_key_debug_web_url),
        defaultValue = "https://www.draviria.com",
        observeError = { null },
        observeValue = { pref ->
            when {
                sharedNetworkPreferences.isCustomEndPointsEnabled.not() -> null
                URLUtil.isValidUrl(pref).not() -> null
                else -> pref
            }
        }
    )
}
