/*
 * Renders one itinerary sector as a vertical column: a header row with the title and an optional
 * clock-and-duration label, then each segment group, then the sector's stay badges, and finally a
 * centred divider carrying the stay title. All four callbacks go straight to every segment group,
 * and the two badge callbacks also go to the stay badges. Each callback defaults to a no-op, so
 * callers can leave out the ones they don't handle.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.itinerary.api.Sector
import com.draviria.android.feature.itinerary.api.Segment
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DurationStyle

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

@Composable
internal fun ItinerarySector(
    sector: Sector,
    onBadgeLinkClick: (String, String) -> Unit = { _, _ -> },
    onBadgeTooltipClick: (List<String>) -> Unit = {},
    onHiddenArrivalClick: (Segment.HiddenArrival.Id) -> Unit = {},
    onThrowAwayClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier.testTag("itinerary_sector")
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all width the duration label leaves, pushing the duration
            // to the right edge; alignByBaseline here and on the duration row lines up both texts'
            // baselines even though their styles differ.
            Text(
                text = sector.title,
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline()
                    .testTag("title"),
                style = OrbitTheme.typography.title4
            )

            // With a null duration no clock row is emitted and the title spans the whole row.
            sector.duration?.let { duration ->
                Row(
                    modifier = Modifier.alignByBaseline(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon and text inside this block both see the merged bodyNormalMedium
                    // style.
                    ProvideMergedTextStyle(OrbitTheme.typography.bodyNormalMedium) {
                        // The icon is decorative, since the text beside it already states the
                        // duration.
                        Icon(
                            Icons.Clock,
                            contentDescription = null
                        )
                        Text(text = duration.formatLocalized(DurationStyle.Itinerary))
                    }
                }
            }
        }

        // Groups are drawn in list order, each separated from its neighbours by the column's 12dp
        // spacing.
        sector.segmentGroups.forEach { segment ->
            ItinerarySegmentGroup(
                segment,
                onBadgeLinkClick,
                onBadgeTooltipClick,
                onHiddenArrivalClick,
                onThrowAwayClick,
            )
        }

        ItinerarySegmentBadges(
            badges = sector.stayBadges,
            onLinkClick = onBadgeLinkClick,
            onTooltipClick = onBadgeTooltipClick,
        )

        // Stays last, so the stay title reads as a break before the next sector.
        StayDivider(sector.stayTitle)
    }
}

@Composable
private fun StayDivider(title: String?) {
    // Nothing is drawn when the sector has no stay title
    if (title == null) return
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The Box stacks the text on top of the separator, so the line runs behind the title.
        Separator()
        val textStyle = OrbitTheme.typography.bodySmallMedium
        val surfaceColor = OrbitTheme.colors.surface.main
        // The opaque surface colour covers the middle 80% of the text's background and fades to
        // transparent over the outer 10% at each end, so the separator is hidden behind the title
        // and reappears softly at its ends.
        val centerGradient = Brush.horizontalGradient(
            0.0f to Color.Transparent,
            0.1f to surfaceColor,
            0.9f to surfaceColor,
            1.0f to Color.Transparent
        )
        // Padding comes after background, so the gradient also covers the 24dp side padding and
        // widens the gap in the line.
        Text(
            text = title,
            modifier = Modifier
                .background(centerGradient)
                .padding(horizontal = 24.dp, vertical = 4.dp),
            style = textStyle
        )
    }
}
