/*
 * Supplies the messages feature's entries for the settings screen. Only the DEBUG category yields
 * a group, holding one editable URL preference for the message history API, and every other
 * category yields an empty list.
 */
package com.draviria.android.feature.messages.impl.preferences

import com.draviria.android.feature.messages.impl.R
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
    ): List<IPreferenceProvider.PreferencesGroup> = when (category) {
        PreferenceCategory.DEBUG -> listOf(
                provideDebugGroup(coroutineScope)
        )
        else -> emptyList()
    }

    private suspend fun provideDebugGroup(scope: CoroutineScope) = run {
        // The preference is keyed and titled by string resources and starts from the given default
        // URL; the caller's coroutine scope is passed through to the factory unchanged.
        val preference = factory.createCustomUrlString(
                scope,
                R.string.pref_key_debug_messages_history_api_url,
                R.string.mobile_settings_debug_messages_history_sandbox_endpoint_title,
                "https://message-history.example/api/v1/",
                1,
                true
        )

        IPreferenceProvider.PreferencesGroup(
                IPreferenceProvider.GroupType.CUSTOM_ENDPOINTS,
                listOf(preference)
        )
    }
}
