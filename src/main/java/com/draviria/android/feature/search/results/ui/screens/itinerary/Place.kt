/*
 * Renders one line for a segment's departure or arrival place: an optional city in a subtle
 * colour, then the station name, cut to one line with an ellipsis, and then an optional station
 * code. Both public composables pass to the private Place. They differ only in their test tags.
 * The code is passed as a slot that Place shows in a subtle, normal-weight text style.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.travelitinerary.domain.TravelSegment

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalTextStyle

@Composable
fun DeparturePlace(
    location: TravelSegment.Location?,
    station: TravelSegment.Location,
    showCode: Boolean,
    modifier: Modifier = Modifier,
) {
    Place(
        city = location?.name,
        station = station.name,
        placeTag = "DeparturePlace",
        modifier = modifier,
    ) {
        // When showCode is false the slot emits nothing, so the row holds only the place text.
        if (showCode) {
            Text(
                text = station.id,
                modifier = Modifier.testTag("DepartureCode"),
            )
        }
    }
}

@Composable
fun ArrivalPlace(
    location: TravelSegment.Location?,
    station: TravelSegment.Location,
    showCode: Boolean,
    modifier: Modifier = Modifier,
) {
    Place(
        city = location?.name,
        station = station.name,
        placeTag = "ArrivalPlace",
        modifier = modifier,
    ) {
        if (showCode) {
            Text(
                text = station.id,
                modifier = Modifier.testTag("ArrivalCode"),
            )
        }
    }
}

/**
 * code is a composable slot, not a string, so each caller sets its own test tag while Place
 * supplies the style around it.
 */
@Composable
private fun Place(
    city: String?,
    station: String,
    placeTag: String,
    modifier: Modifier = Modifier,
    code: @Composable () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // weight(1f, false) lets this text shrink to make room for the code without filling the
        // row, so a long name ends in an ellipsis instead of pushing the code out.
        Text(
            text = buildAnnotatedString {
                // A null city drops the prefix; city "Prague" and station "Central" give "Prague,
                // Central", with only "Prague, " in the subtle colour.
                if (city != null) {
                    withStyle(style = SpanStyle(color = OrbitTheme.colors.content.subtle)) {
                        append("$city, ")
                    }
                }
                append(station)
            },
            modifier = Modifier
                .weight(1f, false)
                .testTag(placeTag),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = OrbitTheme.typography.bodyNormalMedium,
        )

        CompositionLocalProvider(
            LocalTextStyle provides OrbitTheme.typography.bodyNormal,
            LocalContentEmphasis provides ContentEmphasis.Subtle,
        ) {
            code()
        }
    }
}
