/*
 * Holds the state of a fare lock order: the booking configuration, the chosen offer category, the
 * last known result of each of three remote loads, and an optional accepted itinerary price. The
 * offer for the chosen category is derived from these values.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferConfiguration
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockOffers
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockPriceInfo
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ItineraryInfo

import kotlin.Pair

data class FareLockData(
    val configuration: FareLockOfferConfiguration,
    val selectedFareLockOfferCategory: FareLockOfferCategory,
    val fareLockOffers: LastResourceData<FareLockOffers>,
    val flightPrice: LastResourceData<FareLockPriceInfo>,
    val itineraryInfo: LastResourceData<ItineraryInfo>,
    val acceptedItineraryPrice: Pair<PassengerCounts, Double>?
) {
    /**
     * This is a property initializer, so it is computed once per instance. copy() recomputes it
     * through the constructor. It is null when no offers data is held or no offer matches the
     * category, and it takes the first match if several match.
     */
    val selectedFareLockOffer: FareLockOffer? = fareLockOffers.data?.offers?.firstOrNull { it.offerCategory == selectedFareLockOfferCategory }
}
