package com.draviria.android.feature.webview.impl.domain

import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider.GroupType
import com.draviria.android.feature.settings.api.domain.IValuePreference
import com.draviria.android.feature.settings.api.domain.PreferenceCategory
import com.draviria.android.shared.network.preferences.SharedNetworkPreferences
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The hosts of the URLs set in the debug menu's custom endpoints (each feature's DEBUG preferences,
 * group CUSTOM_ENDPOINTS), so pages there count as the app's own site; empty while custom endpoints
 * are off.
 */
internal class ResolveCustomWebViewUrlDomainsUseCase(
    private val sharedNetworkPreferences: SharedNetworkPreferences,
    private val dispatchers: Dispatchers,
    private val preferenceProviders: List<IPreferenceProvider>,
) {

    suspend operator fun invoke(): Set<String> {
        if (!sharedNetworkPreferences.isCustomEndPointsEnabled) return emptySet()
        // The providers' preferences may keep collecting in this scope; it ends with the read.
        val scope = CoroutineScope(dispatchers.io)
        return try {
            preferenceProviders
                .flatMap { it.provide(scope, PreferenceCategory.DEBUG) }
                .filter { it.type == GroupType.CUSTOM_ENDPOINTS }
                .flatMap { it.preferences }
                .mapNotNull { ((it as? IValuePreference<*>)?.value?.value as? String)?.toHttpUrlOrNull()?.host }
                .toSet()
        } finally {
            scope.cancel()
        }
    }
}
