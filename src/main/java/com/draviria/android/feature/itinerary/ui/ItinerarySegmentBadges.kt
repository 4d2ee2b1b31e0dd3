/*
 * Lays out a segment's badges with minor emphasis, indented to line up with the itinerary's main
 * axis.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.itinerary.api.Badge

import kiwi.orbit.compose.ui.foundation.ContentEmphasis

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun ItinerarySegmentBadges(
    badges: ImmutableList<Badge>,
    onLinkClick: (text: String, url: String) -> Unit,
    onTooltipClick: (bulletPoints: List<String>) -> Unit,
    modifier: Modifier = Modifier
) {
    ItineraryBadgeList(
        badges = badges,
        onLinkClick = onLinkClick,
        onTooltipClick = onTooltipClick,
        modifier = modifier.padding(
            start = MainAxisOffset - 12.dp,
            end = 16.dp
        ),
        contentEmphasis = ContentEmphasis.Minor
    )
}
