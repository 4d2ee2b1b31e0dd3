/*
 * Supplies settings entries for the deals feature. Only the DEBUG category gets a result: one
 * custom-endpoints group holding a single custom URL string preference. Every other category gets
 * an empty list.
 */
package com.draviria.android.feature.deals.impl.preferences

import com.draviria.android.feature.deals.impl.R
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import kotlinx.coroutines.CoroutineScope

class PreferenceProvider(
    private val factory: ISharedPreferenceFactory
) : IPreferenceProvider {

    override suspend fun provide(
        coroutineScope: CoroutineScope,
        category: PreferenceCategory
    ) = when (category) {
        PreferenceCategory.DEBUG -> {
            // This preference is stored under the same key that DealsWebUrlRepository reads, and
            // its default address matches the repository's default. A value entered here is used
            // for the deals URL only when custom endpoints are enabled and the value is a valid
            // URL.
            listOf(
                IPreferenceProvider.PreferencesGroup(
                    type = IPreferenceProvider.GroupType.CUSTOM_ENDPOINTS,
                    preferences = listOf(
                        factory.createCustomUrlString(
                            coroutineScope,
                            R.string.pref_key_debug_web_url_deals,
                            R.string.mobile_settings_debug_deals_web_url,
                            "https://www.travel.example/deals/mobile/android",
                            2,
                            true
                        )
                    )
                )
            )
        }
        else -> listOf()
    }
}
