/*
 * Contract for placing a fare lock offer into a shopping basket for a booking token, passenger
 * counts and session. It returns the basket id, or null when that fails.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.BasketId

interface IPrepareShoppingBasketWithFareLockOfferUseCase {
    suspend operator fun invoke(
        bookingToken: String,
        fareLockOffer: FareLockOffer,
        passengerCounts: PassengerCounts,
        sessionId: String,
    ): BasketId?
}
