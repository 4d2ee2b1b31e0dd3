package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.PreparedBasket
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

internal class PrepareShoppingBasketWithSelectedFareLockOfferUseCase(
    private val fareLockRepository: FareLockRepository,
    private val prepareBasketUseCase: IPrepareShoppingBasketWithFareLockOfferUseCase,
    private val fareLockMemoryDataSource: FareLockMemoryDataSource,
) {

    suspend operator fun invoke(): PreparedBasket? {
        // Suspends until the first non-null emission loaded for the passenger counts held in
        // memory. Returns null only if the flow completes without one.
        val basketData = fareLockRepository.byDataSource.filterNotNull()
            .firstOrNull { it.configuration.passengerCounts == fareLockMemoryDataSource.passengerCounts.value }
        if (basketData == null) {
            return null
        }

        // Returns null when offers are not up to date, so no basket is built from an outdated
        // offer or session id.
        if (!basketData.fareLockOffers.isUpToDate) {
            return null
        }

        val sessionId = basketData.fareLockOffers.data?.sessionId
        if (sessionId == null) {
            return null
        }

        val bookingToken = basketData.configuration.bookingToken
        val selectedFareLockOffer = basketData.selectedFareLockOffer
        if (selectedFareLockOffer == null) {
            return null
        }

        // Counts come from the loaded configuration, which matches the memory data source, so
        // they agree with the offer and session id loaded for them.
        val passengerCounts = basketData.configuration.passengerCounts
        val basketId = prepareBasketUseCase(
            bookingToken = bookingToken,
            fareLockOffer = selectedFareLockOffer,
            passengerCounts = passengerCounts,
            sessionId = sessionId.value,
        ) ?: return null

        return PreparedBasket(basketId, sessionId)
    }
}
