/*
 * Seeds the in-memory fare lock state from an offer configuration: booking token, passenger
 * counts, affil id, offered category and the last known itinerary price. Other use cases read this
 * state. For example, the details use case compares these in-memory counts with the counts of the
 * loaded configuration.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferConfiguration
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IPrepareFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource

internal class PrepareFareLockUseCase(
    private val fareLockMemoryDataSource: FareLockMemoryDataSource,
) : IPrepareFareLockUseCase {

    override fun invoke(
        fareLockOfferConfiguration: FareLockOfferConfiguration,
        lastKnownItineraryPrice: Double,
        offeredCategory: FareLockOfferCategory,
    ) {
        fareLockMemoryDataSource.setBookingToken(fareLockOfferConfiguration.bookingToken)
        fareLockMemoryDataSource.setPassengerCounts(fareLockOfferConfiguration.passengerCounts)
        fareLockMemoryDataSource.setAffilId(fareLockOfferConfiguration.affilId)
        fareLockMemoryDataSource.setSelectedOfferCategory(offeredCategory)
        // The accepted price is stored together with the passenger counts it was quoted for, so it
        // stays tied to those counts.
        fareLockMemoryDataSource.setAcceptedItineraryPrice(
            passengerCounts = fareLockOfferConfiguration.passengerCounts,
            price = lastKnownItineraryPrice
        )
    }
}
