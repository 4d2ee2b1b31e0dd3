/*
 * Renders one itinerary waypoint as a row with a time column, a fixed spacer and a place column.
 * When the waypoint carries original values, the current time, date, city, code or station is
 * drawn with a background highlight, and the original value is listed below it struck through.
 * TextHighlighted is the shared helper for every highlighted line. It applies a background span
 * and a matching content color only when its flag is set. The highlight color comes from the
 * LocalItineraryCardHighlight composition local in effect at the call site.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.itinerary.api.Waypoint
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalTextStyle
import kiwi.orbit.compose.ui.foundation.contentColorFor

@Composable
fun ItinerarySegmentWaypoint(waypoint: Waypoint, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TimeColumn(waypoint)
        Spacer(modifier = Modifier.size(32.dp))
        PlaceColumn(waypoint)
    }
}

@Composable
private fun TimeColumn(waypoint: Waypoint) {
    // requiredWidth ignores the parent's constraints, so every waypoint gets a time column of the
    // same width, and the right-aligned times and dates end at the same x position.
    Column(
        modifier = Modifier
            .requiredWidth(MainAxisOffset - 16.dp)
            .padding(start = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // True only when an original datetime exists and its date differs. For example, an
        // original of 23:50 on the 3rd against a current 00:10 on the 4th sets this flag and,
        // through the next line, timeChanged as well.
        val dateChanged =
            waypoint.originalDatetime?.date != null && waypoint.originalDatetime?.date != waypoint.datetime.date
        // Also true when only the date moved. With 10:00 on the 3rd against 10:00 on the 4th, both
        // the time and the date are highlighted and both originals are struck through, even though
        // the clock time is equal.
        val timeChanged = dateChanged || (waypoint.originalDatetime != null && waypoint.originalDatetime != waypoint.datetime)
        TextHighlighted(
            timeChanged,
            waypoint.datetime.time.formatLocalized(),
            style = OrbitTheme.typography.bodyNormalMedium,
            textAlign = TextAlign.End
        )
        TextHighlighted(
            dateChanged,
            waypoint.datetime.date.formatLocalized(DateStyle.ItineraryPresent),
            emphasis = ContentEmphasis.Minor,
            style = OrbitTheme.typography.bodySmall,
            textAlign = TextAlign.End
        )
        if (timeChanged) {
            // The non-null assertion holds because each branch of timeChanged requires
            // originalDatetime to be non-null.
            Text(
                waypoint.originalDatetime!!.time.formatLocalized(),
                emphasis = ContentEmphasis.Minor,
                textAlign = TextAlign.End,
                textDecoration = TextDecoration.LineThrough,
                style = OrbitTheme.typography.bodyNormalMedium,
            )
        }
        if (dateChanged) {
            Text(
                waypoint.originalDatetime!!.date.formatLocalized(DateStyle.ItineraryPresent),
                emphasis = ContentEmphasis.Minor,
                textAlign = TextAlign.End,
                textDecoration = TextDecoration.LineThrough,
                style = OrbitTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun PlaceColumn(waypoint: Waypoint) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These flags only check that an original value is present and non-empty. They do not
        // compare it with the current value.
        val originalCityChanged = !waypoint.originalCity.isNullOrEmpty()
        val originalCodeChanged = !waypoint.originalCode.isNullOrEmpty()
        val originalStationChanged = !waypoint.originalStation.isNullOrEmpty()

        // The layout modifier measures the text with the incoming constraints, reports exactly the
        // measured size, and places it at the start edge for the current layout direction.
        CityAndCodeText(
            waypoint,
            originalCityChanged || originalCodeChanged,
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }
        )
        val station = waypoint.station
        if (!station.isNullOrEmpty()) {
            TextHighlighted(
                originalStationChanged,
                station,
                emphasis = ContentEmphasis.Minor,
                style = OrbitTheme.typography.bodySmall
            )
        }
        if (originalCityChanged || originalCodeChanged) {
            // If only one of city or code has an original, the current value fills the other half.
            // An original city alone prints the original city, then a dot, then the current code.
            val originalCity = if (originalCityChanged) waypoint.originalCity else waypoint.city
            val originalCode = if (originalCodeChanged) waypoint.originalCode else waypoint.code
            Text(
                "$originalCity · $originalCode",
                style = OrbitTheme.typography.bodyNormalMedium,
                emphasis = ContentEmphasis.Minor,
                textDecoration = TextDecoration.LineThrough
            )
        }
        if (originalStationChanged) {
            Text(
                waypoint.originalStation ?: "",
                style = OrbitTheme.typography.bodySmall,
                emphasis = ContentEmphasis.Minor,
                textDecoration = TextDecoration.LineThrough
            )
        }
    }
}

@Composable
private fun TextHighlighted(
    highlighted: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    emphasis: ContentEmphasis = LocalContentEmphasis.current,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign = TextAlign.Unspecified
) {
    val highlight = LocalItineraryCardHighlight.current
    // The AnnotatedString is rebuilt only when the flag or the text changes. The style pushed
    // without a matching pop keeps the background span over all of the appended text.
    val annotatedString = remember(highlighted, text) {
        val builder = AnnotatedString.Builder()
        if (highlighted) {
            builder.pushStyle(SpanStyle(background = highlight))
        }
        builder.append(text)
        builder.toAnnotatedString()
    }
    // Color.Unspecified lets Text use its normal color for the given emphasis. A highlighted line
    // instead takes the content color paired with the highlight background.
    val color = if (highlighted) contentColorFor(highlight) else Color.Unspecified
    Text(
        annotatedString,
        modifier = modifier,
        color = color,
        emphasis = emphasis,
        style = style,
        textAlign = textAlign
    )
}

@Composable
private fun CityAndCodeText(
    waypoint: Waypoint,
    isBackgroundHighlighted: Boolean,
    modifier: Modifier = Modifier
) {
    TextHighlighted(
        isBackgroundHighlighted,
        text = if (waypoint.code.isNullOrEmpty()) waypoint.city else "${waypoint.city} · ${waypoint.code}",
        modifier = modifier,
        style = OrbitTheme.typography.bodyNormalMedium
    )
}
