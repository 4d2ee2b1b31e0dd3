/*
 * Declares a remote feature flag as a singleton that pairs a display title, a remote config id and
 * a string resource used as its preferences key.
 */
package com.draviria.android.feature.search.remoteconfig.featureflag

import com.draviria.android.feature.search.remoteconfig.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object SearchEmergencyBannerFeature : IRemoteFeature {
    override val title: String = "Search Emergency Banner"
    override val configId: String = "is_search_emergency_banner_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_search_emergency_banner_enabled
}
