/*
 * Defines a singleton remote feature flag that joins a display title, the remote config id and a
 * string resource naming its preference key.
 */
package com.draviria.android.feature.search.remoteconfig.featureflag

import com.draviria.android.feature.search.remoteconfig.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object NativeHotelsFeature : IRemoteFeature {
    override val title: String = "Native Hotels Enabled"
    override val configId: String = "lts_native_hotels_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_lts_native_hotels_enabled
}
