/*
 * Holds what one fare lock order needs together: the chosen offer, the offers to pick from, the
 * itinerary, the locked price, the passenger counts and whether the price is being reloaded.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import kotlinx.collections.immutable.ImmutableList

internal data class FareLockDetails(
    val fareLockOffer: FareLockOffer,
    val availableOffers: ImmutableList<FareLockOffer>,
    val itinerary: ItineraryInfo,
    val lockedPrice: Double,
    val passengerCounts: PassengerCounts,
    val reloadingPrice: Boolean
)
