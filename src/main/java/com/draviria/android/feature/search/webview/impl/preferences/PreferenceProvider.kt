/*
 * Supplies the settings screen with preference groups by category. Only the debug category gets a
 * group: one custom endpoints group holding a single editable URL preference, which the injected
 * factory builds in the given scope. Every other category gets an empty list, so those settings
 * show nothing from this module.
 */
package com.draviria.android.feature.search.webview.impl.preferences

import com.draviria.android.feature.search.webview.impl.R
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import kotlinx.coroutines.CoroutineScope

/**
 * The debug setting for the search site's address, which WebUrlRepository reads.
 */
class PreferenceProvider(
    private val factory: ISharedPreferenceFactory
) : IPreferenceProvider {

    override suspend fun provide(
        coroutineScope: CoroutineScope,
        category: PreferenceCategory
    ) = when (category) {
        PreferenceCategory.DEBUG -> {
            // The preference is stored under pref_key_debug_web_url and titled by the settings
            // string, with the public site address as its value until it is changed.
            listOf(
                IPreferenceProvider.PreferencesGroup(
                    type = IPreferenceProvider.GroupType.CUSTOM_ENDPOINTS,
                    preferences = listOf(
                        factory.createCustomUrlString(
                            coroutineScope,
                            R.string.pref_key_debug_web_url,
                            R.string.mobile_settings_debug_search_web_url,
                            "https://www.draviria.com",
                            1,
                            true
                        )
                    )
                )
            )
        }
        else -> listOf()
    }
}
