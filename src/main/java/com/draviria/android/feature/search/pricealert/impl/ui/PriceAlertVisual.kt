/*
 * Holds the display-ready values for one price alert card, including counts, trip type and an
 * immutable list of flight visuals.
 */
package com.draviria.android.feature.search.pricealert.impl.ui

import com.draviria.android.shared.ui.compose.widgets.TripType
import kotlinx.collections.immutable.ImmutableList

internal data class PriceAlertVisual(
    val originName: String,
    val destinationName: String,
    val travelDates: String,
    val destinationImageUrl: String,
    val tripType: TripType,
    val passengers: Int,
    val bags: Int,
    val cabinClass: String,
    val flightVisuals: ImmutableList<FlightVisual>,
    val creationDate: String,
)
