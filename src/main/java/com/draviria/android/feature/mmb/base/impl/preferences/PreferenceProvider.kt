/*
 * Supplies manage-my-booking entries when the settings screens ask for a category. Only the debug
 * category gets anything: one custom-endpoints group of three editable URL strings. Each of these
 * is made by the shared-preference factory from a key resource, a title resource, a default
 * address and two further arguments. Every other category gets an empty list, so those screens
 * show nothing from this provider.
 */
package com.draviria.android.feature.mmb.base.impl.preferences

import com.draviria.android.feature.mmb.base.api.R
import com.draviria.android.feature.mmb.base.api.preferences.IMmbBasePreferenceRepository
import com.draviria.android.feature.settings.api.domain.IPreferenceFactory
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import kotlinx.coroutines.CoroutineScope

/**
 * Manage my booking's entries on the settings screens: in the debug category, the booking API,
 * the manage-my-booking API and its web page addresses (editable, kept under the keys that
 * MmbBasePreferences reads).
 */
internal class PreferenceProvider(
    private val preferenceFactory: IPreferenceFactory,
    private val sharedPreferenceFactory: ISharedPreferenceFactory,
    private val preferenceRepository: IMmbBasePreferenceRepository,
) : IPreferenceProvider {

    /**
     * Called once per category; the given scope is passed unchanged to each entry the factory
     * creates.
     */
    override suspend fun provide(coroutineScope: CoroutineScope, category: PreferenceCategory) = when (category) {
        // The key resources tie each entry to its stored value, so changing a key here separates
        // the entry from anything that reads the old key.
        PreferenceCategory.DEBUG -> listOf(
            IPreferenceProvider.PreferencesGroup(
                type = IPreferenceProvider.GroupType.CUSTOM_ENDPOINTS,
                preferences = listOf(
                    sharedPreferenceFactory.createCustomUrlString(
                        coroutineScope,
                        R.string.pref_key_debug_api_url_booking_base,
                        R.string.mobile_settings_debug_base_booking_api_url,
                        "https://booking-api.example/api/v0.1/",
                        3,
                        true
                    ),
                    sharedPreferenceFactory.createCustomUrlString(
                        coroutineScope,
                        R.string.pref_key_debug_api_url_booking_manage_base,
                        R.string.mobile_settings_debug_base_manage_my_bookings_api_url,
                        "https://booking-api.example/mmb/v1/",
                        4,
                        true
                    ),
                    sharedPreferenceFactory.createCustomUrlString(
                        coroutineScope,
                        R.string.pref_key_debug_web_url_booking_manage,
                        R.string.mobile_settings_debug_manage_my_bookings_web_url,
                        "https://www.travel.example/",
                        5,
                        true
                    ),
                )
            )
        )
        else -> listOf()
    }
}
