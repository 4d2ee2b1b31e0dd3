/*
 * Supplies the debug settings screen with one editable URL for the booking WebView, grouped under
 * custom endpoints, while every other category gets an empty list. The preference uses the same
 * key resource that BookingWebViewRepository reads.
 */
package com.draviria.android.feature.booking.webview.remoteconfig

import com.draviria.android.feature.booking.webview.R
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider.GroupType
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider.PreferencesGroup
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import kotlinx.coroutines.CoroutineScope

class PreferenceProvider(
    private val factory: ISharedPreferenceFactory,
) : IPreferenceProvider {

    override suspend fun provide(
        coroutineScope: CoroutineScope,
        category: PreferenceCategory
    ): List<PreferencesGroup> {
        // Only the debug category gets this entry, so no other settings screen ever shows it.
        if (category != PreferenceCategory.DEBUG) return emptyList()

        // The fallback literal is the same as DEFAULT_BOOKING_WEB_VIEW_URL in the repository, so
        // change both together.
        val customUrlEndpoint = factory.createCustomUrlString(
            coroutineScope,
            R.string.pref_key_debug_booking_webview_url,
            R.string.mobile_settings_debug_booking_webview_url,
            "https://www.draviria.com/",
            3,
            true
        )

        return listOf(
            PreferencesGroup(
                type = GroupType.CUSTOM_ENDPOINTS,
                preferences = listOf(customUrlEndpoint)
            )
        )
    }
}
