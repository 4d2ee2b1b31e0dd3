/*
 * Keeps the two banner text strings in shared preferences as one JSON entry, with defaults taken
 * from string resources. Reads and writes of coronavirusBannerKeys go through PreferenceDelegate,
 * which uses the preferences, resources and Moshi instance this helper passes to its base class.
 */
package com.draviria.android.managemybooking.helper

import android.content.SharedPreferences
import com.draviria.android.core.helper.BasePreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.SecurityHelper
import com.draviria.android.managemybooking.model.CoronavirusBannerKeys
import com.skypicker.main.R
import com.squareup.moshi.Moshi

/**
 * Preferences holding the string keys of the coronavirus banner.
 */
class MmbStringsPreferences(
    resources: ResourcesHelper,
    securityHelper: SecurityHelper,
    moshi: Moshi,
    preferences: SharedPreferences
) : BasePreferencesHelper(resources, securityHelper, moshi, preferences) {

    /**
     * The default object is built once, when this helper is constructed, so its resource strings
     * are resolved then rather than on each read.
     */
    var coronavirusBannerKeys: CoronavirusBannerKeys by PreferenceDelegate(R.string.pref_key_coronavirus_banner_keys, getDefaultCoronavirusBannerKeys())

    /**
     * Used only when nothing usable is stored under the preference key.
     */
    private fun getDefaultCoronavirusBannerKeys(): CoronavirusBannerKeys {
        return CoronavirusBannerKeys(
            content = resources.getString(R.string.mobile_mmb_detail_important_info_text_last_minute_changes),
            highlightedContent = resources.getString(R.string.mobile_mmb_detail_important_info_text_depart_within_days)
        )
    }
}
