package com.draviria.android.feature.settings.impl.domain

import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import kotlinx.coroutines.flow.StateFlow

/**
 * A feature flag on the feature flags screen: its [name] and whether it is forced on, off or left to
 * remote config.
 */
data class FeaturePreference(
    val feature: IRemoteFeature,
    val value: StateFlow<FeatureConfig.FeaturePreference>,
) {
    val name: String
        get() = feature.title
}
