/*
 * Declares the typed navigation destinations for the fare lock order flow: screens, bottom sheets
 * and dialogs. Each case is marked @Serializable, and only the two price dialogs carry data, which
 * is the error they display.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.navigation

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockError
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

/**
 * Being sealed, every destination is one of the cases below, so a `when` over Destinations can be
 * exhaustive.
 */
internal sealed interface Destinations : Destination {

    @Serializable
    data object Information : Destinations

    @Serializable
    data object Login : Destinations

    @Serializable
    data object Overview : Destinations

    @Serializable
    data object Payment : Destinations

    @Serializable
    data object OfferCategorySheet : Destinations

    @Serializable
    data object ItinerarySheet : Destinations

    @Serializable
    data object TravelersSheet : Destinations

    @Serializable
    data object SoldOutDialog : Destinations

    @Serializable
    data object ChosenOfferCategorySoldOutDialog : Destinations

    @Serializable
    data object FareAdditionalSettingsDialog : Destinations

    /**
     * FareLockError.PriceChanged must itself be serializable, or this class fails to compile.
     */
    @Serializable
    data class PriceChangeDialog(
        val priceChange: FareLockError.PriceChanged,
    ) : Destinations

    /**
     * The same rule holds here for FareLockError.PriceOverLimit.
     */
    @Serializable
    data class PriceOverLimitDialog(
        val priceOverLimit: FareLockError.PriceOverLimit,
    ) : Destinations

    @Serializable
    data object OffersSoldOutDialog : Destinations

    @Serializable
    data object GenericErrorDialog : Destinations

    @Serializable
    data object CloseDialog : Destinations
}
