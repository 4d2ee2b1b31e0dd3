/*
 * Reads the same cardTokenizationBaseApiUrl preference as CardTokenizationBaseApiUrlSelector,
 * returning null when it is null.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.PreferencesHelper

object CardTokenizationBaseApiUrlSelectorAlt : (PreferencesHelper) -> String? {

    override fun invoke(preferences: PreferencesHelper): String? = preferences.cardTokenizationBaseApiUrl
}
