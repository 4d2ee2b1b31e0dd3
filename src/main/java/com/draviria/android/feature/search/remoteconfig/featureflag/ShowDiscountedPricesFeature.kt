/*
 * Describes a singleton remote feature flag holding a display title, the remote config id it is
 * read by and a string resource for its preference key.
 */
package com.draviria.android.feature.search.remoteconfig.featureflag

import com.draviria.android.feature.search.remoteconfig.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object ShowDiscountedPricesFeature : IRemoteFeature {
    override val title: String = "Show discounted prices"
    override val configId: String = "is_discount_label_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_show_discounted_prices_enabled
}
