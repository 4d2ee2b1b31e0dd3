/*
 * Models fare lock availability as a closed choice: the single NotAvailable value, or Available
 * carrying the offer, its configuration, banner flag, itinerary price and offer categories.
 */
package com.draviria.android.feature.ancillaries.farelock.order.api.domain.model

import java.io.Serializable

sealed interface FareLockAvailability : Serializable {
    data object NotAvailable : FareLockAvailability
    data class Available(
        val isBannerVisible: Boolean,
        val configuration: FareLockOfferConfiguration,
        val fareLockOffer: FareLockOffer,
        val itineraryPrice: Double,
        val availableOfferCategories: List<FareLockOfferCategory>,
    ) : FareLockAvailability
}
