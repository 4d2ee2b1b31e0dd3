/*
 * Shows a segment's badges in one tappable row, with a trailing chevron. The whole row fires
 * onClick, while link and tooltip taps go to ItineraryBadgeList through their own callbacks.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.itinerary.api.Badge

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun ItinerarySegmentAdditionalBadges(
    badges: ImmutableList<Badge>,
    onClick: () -> Unit,
    onLinkClick: (text: String, url: String) -> Unit,
    onTooltipClick: (bulletPoints: List<String>) -> Unit
) {
    // The clickable is on the Row, so a tap on the chevron or on the padding around the list also
    // fires onClick.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives the list all the width that the chevron leaves free: 40dp, made of 24dp
        // of icon and 16dp of end padding. This keeps the chevron pinned to the end, however many
        // badges there are.
        ItineraryBadgeList(
            badges = badges,
            onLinkClick = onLinkClick,
            onTooltipClick = onTooltipClick,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp)
                .weight(1F)
        )
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // skip it.
        Icon(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            painter = Icons.ChevronForward,
            contentDescription = null,
            emphasis = ContentEmphasis.Minor
        )
    }
}
