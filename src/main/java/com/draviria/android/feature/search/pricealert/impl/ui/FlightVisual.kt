/*
 * Carries one flight's display-ready strings (times, duration, stopovers, price), plus an optional
 * price change paired with an icon and color.
 */
package com.draviria.android.feature.search.pricealert.impl.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.shared.ui.compose.widgets.TripType
import kotlin.Pair
import kotlinx.collections.immutable.ImmutableSet

/**
 * priceChange and priceChangeVisualInfo are nullable independently, and private tripType still
 * takes part in equals and hashCode.
 */
internal data class FlightVisual(
    val originName: String,
    val originCode: String,
    val destinationName: String,
    val destinationCode: String,
    private val tripType: TripType,
    val departureDate: String,
    val departureTime: String,
    val arrivalDate: String,
    val arrivalTime: String,
    val duration: String,
    val stopovers: String,
    val currentPrice: String,
    val priceChange: String?,
    val priceChangeVisualInfo: Pair<Painter, Color>?,
    val carrierLogos: ImmutableSet<String>,
    val carrierTypeIcons: ImmutableSet<Painter>
)
