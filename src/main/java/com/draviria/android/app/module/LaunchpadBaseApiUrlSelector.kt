/*
 * Returns preferences.launchpadBaseApiUrl as-is; a null value reaches the caller unchanged.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.PreferencesHelper

object LaunchpadBaseApiUrlSelector : (PreferencesHelper) -> String? {

    override fun invoke(preferences: PreferencesHelper): String? = preferences.launchpadBaseApiUrl
}
