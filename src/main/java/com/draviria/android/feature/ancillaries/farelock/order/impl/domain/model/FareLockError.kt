/*
 * Lists the fare lock outcomes as a sealed set, so a when over FareLockError must cover every
 * case, including the success case NoError.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

import kotlinx.serialization.Serializable

sealed interface FareLockError {

    @Serializable
    data object FlightSoldOut : FareLockError

    @Serializable
    data object OffersSoldOut : FareLockError

    @Serializable
    data object ChosenOfferCategorySoldOut : FareLockError

    @Serializable
    data object Outdated : FareLockError

    /**
     * Holds the price before and after the change as plain Doubles.
     */
    @Serializable
    data class PriceChanged(val fromPrice: Double, val toPrice: Double) : FareLockError

    @Serializable
    data class PriceOverLimit(val fromPrice: Double, val toPrice: Double) : FareLockError

    @Serializable
    data object NoError : FareLockError

    @Serializable
    data object NoInitialData : FareLockError
}
