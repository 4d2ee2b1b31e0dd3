/*
 * Joins the fare lock data loaded by the repository with the passenger counts held in memory into
 * one stream of fare lock details. Each time either source emits, the combine block rebuilds the
 * result. It emits null until offers, a selected offer, flight price and itinerary have all
 * loaded.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockDetails
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class GetFareLockWithDetailsUseCase(
    private val fareLockRepository: FareLockRepository,
    private val memoryDataSource: FareLockMemoryDataSource,
) {

    operator fun invoke(): Flow<FareLockDetails?> {
        // combine emits nothing until both flows have emitted at least once, then reruns on every
        // later emission of either one.
        return combine(
            fareLockRepository.byDataSource,
            memoryDataSource.passengerCounts,
        ) { data, passengerCounts ->
            if (
                data == null
                || data.fareLockOffers.data == null
                || data.selectedFareLockOffer == null
                || data.flightPrice.data == null
                || data.itineraryInfo.data == null
            ) {
                // Any missing piece gives null instead of partial details, so collectors see null
                // while data is still loading.
                return@combine null
            }

            // reloadingPrice is true when the counts held in memory differ from those
            // in the loaded configuration.
            FareLockDetails(
                fareLockOffer = data.selectedFareLockOffer,
                availableOffers = data.fareLockOffers.data.offers.toImmutableList(),
                itinerary = data.itineraryInfo.data,
                lockedPrice = data.flightPrice.data.price,
                passengerCounts = passengerCounts,
                reloadingPrice = passengerCounts != data.configuration.passengerCounts,
            )
        }
    }
}
