/*
 * Backs the feature flags screen. Each feature gets a local MutableStateFlow seeded from its
 * stored preference; the filter text narrows and sorts them into display items; setting writes
 * through FeatureConfig and then updates the local state so the row redraws.
 */
package com.draviria.android.feature.settings.impl.ui

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.settings.impl.domain.FeaturePreference
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Every feature flag, filtered by name; a flag is forced on or off, or left to remote config. The
 * choice is written in [appScope], so it is kept even when the screen closes at once.
 */
class FeatureFlagsViewModel(
    private val featureConfig: FeatureConfig,
    private val dispatchers: Dispatchers,
    private val appScope: CoroutineScope,
) : ViewModel() {

    private val _filter = MutableStateFlow("")
    val filter: StateFlow<String> = _filter.asStateFlow()

    /**
     * Built on first use from the preferences read at that moment; later changes made other than
     * through set are not seen here.
     */
    private val states: Map<IRemoteFeature, MutableStateFlow<FeatureConfig.FeaturePreference>> by lazy {
        featureConfig.allFeatures.associateWith { MutableStateFlow(featureConfig.getFeaturePreference(it)) }
    }

    /**
     * Re-runs on each filter change; a flag matches when its title contains the text in any case,
     * so an empty filter keeps every flag. Items wrap the same per-feature state, so a set updates
     * a shown row without a new list.
     */
    val preferences: Flow<ImmutableList<FeaturePreference>> = _filter
        .map { filter ->
            states
                .filterKeys { it.title.contains(filter, ignoreCase = true) }
                .map { (feature, state) -> FeaturePreference(feature, state.asStateFlow()) }
                .sortedBy { it.name }
                .toImmutableList()
        }
        .flowOn(dispatchers.default)

    fun filter(text: String) {
        _filter.value = text
    }

    fun set(preference: FeaturePreference, value: FeatureConfig.FeaturePreference) {
        appScope.launch {
            featureConfig.setFeaturePreference(preference.feature, value)
            // Updated only after the write returns; if the write throws, the row keeps its old
            // value.
            states[preference.feature]?.value = value
        }
    }
}
