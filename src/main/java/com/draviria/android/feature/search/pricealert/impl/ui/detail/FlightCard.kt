/*
 * Draws the price-alert detail card for one flight from the strings and images held in a
 * FlightVisual. FlightCard is the only entry point. It stacks a caller-supplied title, a
 * TravelSummary, then three full-width rows: airport codes, times with duration, and dates. A row
 * of carrier logos and two badges comes last. The private section composables only lay out the
 * values they are given and share no state.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.pricealert.impl.ui.FlightVisual

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalTextStyle

/**
 * The title slot is left to the caller, so the card only sets default text styling for it and does
 * not fix its content.
 */
@Composable
internal fun FlightCard(
    title: @Composable () -> Unit,
    flightVisual: FlightVisual,
    modifier: Modifier = Modifier,
) = SurfaceCard(modifier) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // These defaults apply only inside this block, so any Text in the title that passes no
        // style gets bodySmall with minor emphasis, and the rows below keep the outer defaults.
        CompositionLocalProvider(
            LocalTextStyle provides OrbitTheme.typography.bodySmall,
            LocalContentEmphasis provides ContentEmphasis.Minor,
        ) {
            title()
        }
        TravelSummary(
            flightVisual.originName,
            flightVisual.destinationName,
            Icons.FlightDirect,
        )
        Spacer(Modifier.height(12.dp))
        FlightCitiesSection(flightVisual.originCode, flightVisual.destinationCode)
        // Each row uses SpaceBetween, so its first item sits at the left edge and its last at the
        // right, which puts departure values under the origin code and arrival values under the
        // destination.
        FlightDurationSection(flightVisual.departureTime, flightVisual.arrivalTime, flightVisual.duration)
        FlightDatesSection(flightVisual.departureDate, flightVisual.arrivalDate)
        Spacer(Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CarrierLogos(flightVisual.carrierLogos)
            Spacer(Modifier.width(4.dp))
            // Both badges get the same fixed 24dp height, so they line up even though one holds
            // images and the other holds text.
            BadgeNeutral(modifier = Modifier.height(24.dp)) {
                // Every carrier-type image gets a null content description, so accessibility
                // services skip them.
                flightVisual.carrierTypeIcons.forEach { Image(it, null) }
            }
            Spacer(Modifier.width(4.dp))
            BadgeNeutral(modifier = Modifier.height(24.dp)) {
                Text(text = flightVisual.stopovers)
            }
        }
    }
}

@Composable
private fun FlightCitiesSection(
    originCode: String,
    destinationCode: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(originCode, style = OrbitTheme.typography.bodyLargeBold)
        // weight(1f) gives this box all the width left over after the two codes, so the line
        // stretches between them, and the 8dp padding keeps it off the text.
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // This 2dp spacer is the route line across the whole box, and the plane box below is
            // drawn centred on top of it.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(OrbitTheme.colors.surface.normalAlt)
                    .height(2.dp)
            )
            // The white-to-transparent radial gradient sits behind the plane within 40dp, fading
            // the line where the icon crosses it.
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .background(
                        Brush.radialGradient(listOf(Color.White, Color.Transparent))
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = Icons.AirplaneUp,
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer { rotationZ = 90f }
                )
            }
        }
        Text(destinationCode, style = OrbitTheme.typography.bodyLargeBold)
    }
}

@Composable
private fun FlightDatesSection(
    departureDate: String,
    arrivalDate: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = departureDate,
            emphasis = ContentEmphasis.Minor,
            style = OrbitTheme.typography.bodySmall,
        )
        Text(
            text = arrivalDate,
            emphasis = ContentEmphasis.Minor,
            style = OrbitTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun FlightDurationSection(
    departureTime: String,
    arrivalTime: String,
    duration: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = departureTime, style = OrbitTheme.typography.bodyNormalMedium)
        // With three items, SpaceBetween puts equal gaps on each side of the duration, so it is
        // truly centred only when both times are the same width.
        Text(text = duration, style = OrbitTheme.typography.bodySmallMedium)
        Text(text = arrivalTime, style = OrbitTheme.typography.bodyNormalMedium)
    }
}
