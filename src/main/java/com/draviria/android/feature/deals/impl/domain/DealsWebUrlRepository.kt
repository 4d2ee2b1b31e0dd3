/*
 * Exposes the deals web address as a delegated string preference, keyed by the debug deals web URL
 * key and given a fixed address as its default. The mapping lambda accepts a stored value only
 * when it is a valid URL and custom endpoints are enabled.
 */
package com.draviria.android.feature.deals.impl.domain

import android.content.SharedPreferences
import android.webkit.URLUtil
import com.draviria.android.feature.deals.impl.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.datastore.extension.stringPreference
import com.draviria.android.shared.network.preferences.SharedNetworkPreferences

class DealsWebUrlRepository(
    resources: ResourcesHelper,
    sharedPreferences: SharedPreferences,
    sharedNetworkPreferences: SharedNetworkPreferences
) {

    val dealsWebUrl: String by stringPreference(
        sharedPreferences,
        resources.getString(R.string.pref_key_debug_web_url_deals),
        "https://www.travel.example/deals/mobile/android",
        { null },
        { preference ->
            if (!URLUtil.isValidUrl(preference)) {
                // A stored value that fails URLUtil.isValidUrl maps to null before the
                // custom-endpoint switch is checked.
                return@stringPreference null
            }

            // A valid stored URL is returned only while custom endpoints are enabled; otherwise it
            // also maps to null.
            if (sharedNetworkPreferences.isCustomEndPointsEnabled) {
                preference
            } else {
                null
            }
        }
    )
}
