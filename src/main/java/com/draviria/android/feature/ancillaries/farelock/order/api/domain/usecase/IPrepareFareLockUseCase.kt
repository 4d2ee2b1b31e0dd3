/*
 * Defines a use case, called like a function, that takes an offer configuration, the last known
 * itinerary price and a category, and returns nothing.
 */
package com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferConfiguration

interface IPrepareFareLockUseCase {

    /**
     * It is not suspend, so it completes synchronously on the caller's thread.
     */
    operator fun invoke(
        fareLockOfferConfiguration: FareLockOfferConfiguration,
        lastKnownItineraryPrice: Double,
        offeredCategory: FareLockOfferCategory,
    )
}
