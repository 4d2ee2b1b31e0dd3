/*
 * Builds a fixed list of two sample FlightVisual values for the price alert detail UI: a Prague to
 * Amsterdam leg and an Amsterdam to Prague leg. The function is composable because it reads
 * OrbitTheme colors, which only resolve inside a composition. Both legs show a price drop using a
 * down arrow and the theme's success color.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.feature.search.pricealert.impl.ui.FlightVisual
import com.draviria.android.shared.ui.compose.widgets.TripType
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Must be called from composable code, because OrbitTheme.colors.success.normal is read from the
 * current composition's theme.
 */
@Composable
@SuppressWarnings("MagicNumber")
internal fun getDummyFlightVisuals(): ImmutableList<FlightVisual> {
    // Outbound leg: departs and arrives the same day, with two stopovers and a 14h 30m duration,
    // at $500.00 after a $100.00 drop.
    val outboundFlight = FlightVisual(
        originName = "Prague",
        originCode = "PRG",
        destinationName = "Amsterdam",
        destinationCode = "AMS",
        tripType = TripType.OneWay,
        departureDate = "Sat, Sep 9",
        departureTime = "7:00",
        arrivalDate = "Sat, Sep 9",
        arrivalTime = "21:30",
        duration = "14h 30m",
        stopovers = "2 stopovers",
        currentPrice = "$500.00",
        priceChange = "-$100.00",
        priceChangeVisualInfo = Pair<Painter, Color>(Icons.ArrowDown, OrbitTheme.colors.success.normal),
        carrierLogos = persistentSetOf(""),
        carrierTypeIcons = persistentSetOf(Icons.AirplaneUp),
    )

    // Return leg: arrives the next day as a direct flight of 24h, with the same price and drop as
    // the outbound leg.
    val returnFlight = FlightVisual(
        originName = "Amsterdam",
        originCode = "AMS",
        destinationName = "Prague",
        destinationCode = "PRG",
        tripType = TripType.OneWay,
        departureDate = "Sat, Sep 19",
        departureTime = "14:00",
        arrivalDate = "Sun, Sep 20",
        arrivalTime = "14:00",
        duration = "24h",
        stopovers = "Direct",
        currentPrice = "$500.00",
        priceChange = "-$100.00",
        priceChangeVisualInfo = Pair<Painter, Color>(Icons.ArrowDown, OrbitTheme.colors.success.normal),
        carrierLogos = persistentSetOf(""),
        carrierTypeIcons = persistentSetOf(Icons.AirplaneUp),
    )

    // Order matters to consumers that index the list: the outbound leg comes first and the return
    // leg second.
    return persistentListOf(outboundFlight, returnFlight)
}
