/*
 * Shows how many seats are left in a full-width row aligned to the end, holding a seat icon and
 * underlined small text. Tapping anywhere in the row calls onClick. The text comes from the
 * private Int.format extension, which picks a singular or plural string resource by the count.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun Scarcity(seatsLeft: Int, onClick: () -> Unit) {
    // Background comes before clickable and padding, so both the fill and the touch target cover
    // the padded area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(OrbitTheme.colors.surface.normal)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so accessibility services announce only the
            // seat text beside it.
            Icon(Icons.Seat, contentDescription = null, modifier = Modifier.size(20.dp))
            Text(
                text = seatsLeft.format(),
                modifier = Modifier.testTag("Scarcity"),
                textDecoration = TextDecoration.Underline,
                style = OrbitTheme.typography.bodySmallMedium,
            )
        }
    }
}

@Composable
private fun Int.format(): String {
    // Only a count of exactly 1 uses the singular resource. 0, 5 or a negative count all use the
    // plural one, and the number is passed as the format argument.
    return if (this == 1) {
        stringResource(R.string.mobile_search_detail_seats_left_label_one, this)
    } else {
        stringResource(R.string.mobile_search_detail_seats_left_label_many, this)
    }
}
