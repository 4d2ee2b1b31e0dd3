/*
 * Draws one segment group as a card holding its segments in order, with an optional footer of
 * badges, and then the group's other badges below the card. Every click callback is passed
 * unchanged to the child composables, so taps on segments, footer badges and trailing badges all
 * reach the same handlers. Because it extends ColumnScope, the card and the trailing badges stack
 * vertically in the caller's column.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.itinerary.api.Segment
import com.draviria.android.feature.itinerary.api.SegmentGroup

import kiwi.orbit.compose.ui.controls.Separator

@Composable
internal fun ColumnScope.ItinerarySegmentGroup(
    segmentGroup: SegmentGroup,
    onBadgeLinkClick: (String, String) -> Unit,
    onBadgeTooltipClick: (List<String>) -> Unit,
    onHiddenArrivalClick: (Segment.HiddenArrival.Id) -> Unit,
    onThrowAwayClick: () -> Unit,
) {
    ItinerarySegmentGroupCard(segmentGroup.kind) {
        // Only the first segment gets isFirstInSegmentGroup = true. An empty segment list still draws an
        // empty card.
        segmentGroup.segments.forEachIndexed { index, segment ->
            ItinerarySegment(
                segment = segment,
                isFirstInSegmentGroup = index == 0,
                onBadgeLinkClick = onBadgeLinkClick,
                onBadgeTooltipClick = onBadgeTooltipClick,
                onHiddenArrivalClick = onHiddenArrivalClick,
                onThrowAwayClick = onThrowAwayClick,
            )
        }

        // The separator and footer list are drawn only when there are footer badges, so no divider
        // is left hanging under the last segment.
        if (segmentGroup.footerBadges.isNotEmpty()) {
            Separator(modifier = Modifier.fillMaxWidth())
            ItineraryBadgeList(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                badges = segmentGroup.footerBadges,
                onLinkClick = onBadgeLinkClick,
                onTooltipClick = onBadgeTooltipClick,
            )
        }
    }

    // This sits outside the card and is called even when the badges list is empty.
    ItinerarySegmentBadges(
        modifier = Modifier.padding(vertical = 12.dp),
        badges = segmentGroup.badges,
        onLinkClick = onBadgeLinkClick,
        onTooltipClick = onBadgeTooltipClick,
    )
}
