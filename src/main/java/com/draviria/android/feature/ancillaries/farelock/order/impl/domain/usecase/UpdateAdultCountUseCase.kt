/*
 * Sets the adult count in the shared fare-lock memory store, then clears the stored accepted
 * itinerary price, so no accepted price outlives a count change.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource

class UpdateAdultCountUseCase(
    private val fareLockMemoryDataSource: FareLockMemoryDataSource,
) : IUpdateAdultCountUseCase {

    override operator fun invoke(adultCount: Int) {
        fareLockMemoryDataSource.setAdultCount(adultCount)
        fareLockMemoryDataSource.resetAcceptedItineraryPrice()
    }
}
