/*
 * Takes the first snapshot from the fare lock repository's flow and, when a flight price has been
 * loaded, stores that snapshot's passenger counts and price in the memory data source as the
 * accepted itinerary price. If no price is loaded, nothing is stored.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import kotlinx.coroutines.flow.firstOrNull

internal class AcceptFlightPriceUseCase(
    private val fareLockMemoryDataSource: FareLockMemoryDataSource,
    private val fareLockRepository: FareLockRepository
) {

    suspend operator fun invoke() {
        // firstOrNull suspends until the flow emits once, and it yields null only if the flow
        // completes without emitting.
        val lastData = fareLockRepository.byDataSource.firstOrNull()
        if (lastData != null && lastData.flightPrice.data != null) {
            fareLockMemoryDataSource.setAcceptedItineraryPrice(
                lastData.configuration.passengerCounts,
                lastData.flightPrice.data.price
            )
        }
    }
}
