/*
 * Describes the remote feature flag that switches fare lock on in the booking flow, with its
 * remote id and a local preference key.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig

import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

internal object FareLockOnBookingFeature : IRemoteFeature {
    override val title: String = "Fare Lock on Booking"
    override val configId = "lts_is_fare_lock_on_booking"
    override val preferencesId: Int = R.string.pref_key_feature_lts_fare_lock_on_booking
}
