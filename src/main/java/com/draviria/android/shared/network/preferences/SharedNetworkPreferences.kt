package com.draviria.android.shared.network.preferences

import android.content.SharedPreferences
import com.draviria.android.shared.base.R
import com.draviria.android.shared.base.helper.ResourcesHelper

/**
 * Network settings of the debug menu.
 */
class SharedNetworkPreferences(
    private val sharedPreferences: SharedPreferences,
    private val resources: ResourcesHelper,
) {
    /**
     * Whether the base URLs set in the debug menu replace the built-in ones.
     */
    val isCustomEndPointsEnabled: Boolean
        get() = sharedPreferences.getBoolean(resources.getString(R.string.pref_key_debug_custom_endpoints_enabled), false)
}
