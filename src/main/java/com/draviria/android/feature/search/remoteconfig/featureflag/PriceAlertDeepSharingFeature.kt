/*
 * Describes one remote feature flag as a singleton that holds a display title, the config id read
 * remotely and a string resource for its preference key.
 */
package com.draviria.android.feature.search.remoteconfig.featureflag

import com.draviria.android.feature.search.remoteconfig.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object PriceAlertDeepSharingFeature : IRemoteFeature {
    override val title: String = "Price Alert sharing"
    override val configId: String = "is_price_alert_deep_sharing_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_is_price_alert_deep_sharing_enabled
}
