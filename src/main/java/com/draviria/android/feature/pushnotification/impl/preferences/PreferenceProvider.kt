/*
 * Supplies push-notification preference groups for the settings screen. The information category
 * gets one read-only entry showing the current push token. The debug category gets one editable
 * custom endpoint URL, and any other category gets an empty list. provide suspends because reading
 * the token waits for the first value of the repository's flow.
 */
package com.draviria.android.feature.pushnotification.impl.preferences

import androidx.annotation.StringRes
import com.draviria.android.feature.pushnotification.impl.R
import com.draviria.android.feature.pushnotification.impl.domain.PushTokenRepository
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class PreferenceProvider(
    private val factory: ISharedPreferenceFactory,
    private val pushTokenRepository: PushTokenRepository
) : IPreferenceProvider {

    override suspend fun provide(coroutineScope: CoroutineScope, category: PreferenceCategory): List<IPreferenceProvider.PreferencesGroup> =
        when (category) {
            PreferenceCategory.INFORMATION -> listOf(provideInformationGroup())

            PreferenceCategory.DEBUG -> listOf(provideDebugGroup(coroutineScope))

            else -> listOf()
        }

    /**
     * Only the first emission is taken, so the token shown is a snapshot from when the group was
     * built. A null emission leaves the summary empty.
     */
    private suspend fun provideInformationGroup() =
        IPreferenceProvider.PreferencesGroup(
            preferences = listOf(
                InfoPreference(
                    title = R.string.mobile_settings_information_fcm_token,
                    value = pushTokenRepository.getPushToken().first()?.token
                )
            )
        )

    /**
     * The caller's coroutine scope is forwarded unchanged to the factory, together with the key,
     * title and default URL. The endpoint comes first in the group because its order is 0.
     */
    private suspend fun provideDebugGroup(scope: CoroutineScope) =
        IPreferenceProvider.PreferencesGroup(
            IPreferenceProvider.GroupType.CUSTOM_ENDPOINTS,
            listOf(
                factory.createCustomUrlString(
                    coroutineScope = scope,
                    keyRes = R.string.pref_key_debug_rhino_api_url,
                    titleRes = R.string.mobile_settings_debug_rhino_sandbox_endpoint_title,
                    defaultValue = "https://rhino.api.example/",
                    order = 0,
                    isEditable = true
                )
            )
        )

    /**
     * Read-only entry whose summary is rebuilt from the stored value on each access. The summary
     * is null when there is no token, and it is always marked copyable.
     */
    private class InfoPreference(
        @StringRes title: Int,
        private val value: String?
    ) : IPreference {
        override val title: StringValue = StringValue.SimpleString(title)
        override val summary: StringValue?
            get() = value?.let { StringValue.LiteralString(it) }
        override val isSummaryCopyable: Boolean
            get() = true
    }
}
