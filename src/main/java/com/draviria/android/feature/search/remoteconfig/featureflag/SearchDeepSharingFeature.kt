/*
 * Defines one remote feature flag as a singleton that bundles a display title, its remote config
 * id and a string resource naming the preference key.
 */
package com.draviria.android.feature.search.remoteconfig.featureflag

import com.draviria.android.feature.search.remoteconfig.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object SearchDeepSharingFeature : IRemoteFeature {
    override val title: String = "Search Deep sharing"
    override val configId: String = "is_search_deep_sharing_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_show_search_detail_share_button
}
