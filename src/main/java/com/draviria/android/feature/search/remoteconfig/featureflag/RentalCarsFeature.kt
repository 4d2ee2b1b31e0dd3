/*
 * Declares a singleton remote feature flag pairing a human-readable title, a remote config id and
 * the string resource used as its preferences key.
 */
package com.draviria.android.feature.search.remoteconfig.featureflag

import com.draviria.android.feature.search.remoteconfig.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object RentalCarsFeature : IRemoteFeature {
    override val title: String = "Rental cars enabled"
    override val configId: String = "lts_is_rental_car_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_rental_cars_enabled
}
