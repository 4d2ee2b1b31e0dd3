/*
 * Renders one travel itinerary as a clickable card, with a border that fades out when the caller
 * reports the itinerary as visible. The public overload asks onVisible whether to animate, keeps
 * the answer in remembered state, and passes a border modifier to the private overload. The
 * private overload stacks the shared section, the sectors, the badges, the price and an optional
 * scarcity row. Every user action goes out as an ItineraryEvent through the single
 * onItineraryEvent callback.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.SurfaceCard

@Composable
internal fun ClassicItinerary(
    itinerary: TravelItinerary,
    params: ItineraryParams,
    onVisible: (TravelItinerary) -> Boolean,
    onItineraryEvent: (ItineraryEvent) -> Unit,
) {
    // Starts false until the effect runs, so the first frame is always drawn without the border.
    val isAnimated = remember { mutableStateOf(false) }
    // Keyed on itinerary, so onVisible runs again only when a different itinerary is passed in.
    LaunchedEffect(itinerary) {
        isAnimated.value = onVisible(itinerary)
    }

    ClassicItinerary(
        itinerary = itinerary,
        params = params,
        onItineraryEvent = onItineraryEvent,
        modifier =
            if (isAnimated.value) Modifier.animatedBorder() else Modifier
    )
}

@Composable
private fun ClassicItinerary(
    itinerary: TravelItinerary,
    params: ItineraryParams,
    onItineraryEvent: (ItineraryEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    SurfaceCard(
        onClick = {
            onItineraryEvent(ItineraryEvent.ItineraryClick(itinerary))
        },
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (itinerary.isShared) {
                SharedItinerarySection()
            }

            // The index is sent with the sector id so the handler also knows the sector's
            // position. Every sector, including the last, is followed by a dashed line.
            itinerary.sectors.forEachIndexed { index, sector ->
                Sector(
                    params = params,
                    sector = sector,
                    travelType = itinerary.travelType,
                    onSectorLockChange = {
                        onItineraryEvent(ItineraryEvent.SectorLockChange(sector.id, index))
                    }
                )
                DashedLine()
            }

            BadgesSection(itinerary, params.displayAllTravelHacks)

            // True only when the itinerary has a tier-one price and the params flag is on.
            // PriceSection also receives hasTier1Price on its own.
            val tierOnePriceEnabled = if (itinerary.hasTier1Price && params.cheaperThanAirlinesEnabled) true else false

            val priceParams = PriceParams(
                originalPrice = itinerary.originalPrice,
                price = itinerary.price,
                pricePassengerLabel = params.numberOfPassengers?.let {
                    formatNumberOfPassengers(it)
                },
                priceSectionVariant = params.priceSectionVariant,
                showKayakHighlight = false
            )

            // Remembered per onItineraryEvent, so the lambda stays the same object across
            // recompositions until the callback changes.
            val onPriceBreakdownClick = remember(onItineraryEvent) {
                { onItineraryEvent(ItineraryEvent.CheaperThanAirlineClick) }
            }

            val onPriceBreakdownTooltipDisplay = remember(onItineraryEvent) {
                { onItineraryEvent(ItineraryEvent.CheaperThanAirlineDisplay) }
            }

            PriceSection(
                tierOnePriceEnabled,
                itinerary.hasTier1Price,
                priceParams,
                onPriceBreakdownClick,
                onPriceBreakdownTooltipDisplay,
            )

            // The scarcity row and its remembered click handler exist only while seatsLeft is
            // non-null.
            itinerary.seatsLeft?.let {
                val onScarcityClick = remember(onItineraryEvent) {
                    { onItineraryEvent(ItineraryEvent.ScarcityClick) }
                }
                Scarcity(it.toInt(), onScarcityClick)
            }
        }
    }
}

@Composable
private fun formatNumberOfPassengers(count: Int): String {
    return stringResource(R.string.mobile_search_results_per_number_of_passengers, count)
}

/**
 * composed gives each element its own Animatable and effect. Alpha goes linearly from the theme
 * info color to zero over 3000 ms, so at 1500 ms the border is at half the starting alpha. After
 * that the border stays applied but invisible.
 */
private fun Modifier.animatedBorder(): Modifier = composed {
    val initialColor = OrbitTheme.colors.info.normal

    val color = remember { Animatable(initialColor) }

    // Fades the border out to full transparency
    LaunchedEffect(Unit) {
        color.animateTo(
            targetValue = initialColor.copy(alpha = 0f),
            animationSpec = tween(durationMillis = 3_000, easing = LinearEasing)
        )
    }

    Modifier.border(
        width = 2.dp,
        color = color.value,
        shape = OrbitTheme.shapes.normal
    )
}
