/*
 * Draws an itinerary as a top-aligned column with one ItinerarySector per sector, in list order.
 * The four click callbacks go to every sector unchanged, so each tap is reported to this
 * function's caller. MainAxisOffset is a shared horizontal offset that the badge rows in this
 * package indent against.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.itinerary.api.Itinerary
import com.draviria.android.feature.itinerary.api.Segment

@Composable
public fun Itinerary(
    itinerary: Itinerary,
    onBadgeLinkClick: (text: String, url: String) -> Unit,
    onBadgeTooltipClick: (bulletPoints: List<String>) -> Unit,
    onHiddenArrivalClick: (id: Segment.HiddenArrival.Id) -> Unit,
    onThrowAwayClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes after the caller's modifier, so it sits inside the caller's bounds. With
    // an empty sector list the column is still 24dp tall and 32dp wide, from padding alone.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (sector in itinerary.sectors) {
            ItinerarySector(
                sector = sector,
                onBadgeLinkClick = onBadgeLinkClick,
                onBadgeTooltipClick = onBadgeTooltipClick,
                onHiddenArrivalClick = onHiddenArrivalClick,
                onThrowAwayClick = onThrowAwayClick
            )
        }
    }
}

/**
 * ItinerarySegmentBadges subtracts 12dp from this, so its badges start 84dp in.
 */
val MainAxisOffset = 96.dp
