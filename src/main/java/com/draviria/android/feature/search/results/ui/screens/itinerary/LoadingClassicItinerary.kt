/*
 * Draws a fixed loading skeleton for a classic itinerary card out of shimmering Spacers.
 * LoadingClassicItinerary stacks three LoadingRow rows, each holding a date block and two place
 * blocks, then a footer row with a badges block and a price block. Nothing here holds state or
 * takes data, so every call draws the same layout.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draviria.android.shared.ui.compose.extension.shimmer

/**
 *  Shimmer placeholder of a classic itinerary: three loading rows
 *  followed by a row with badges and price.
 */
@Composable
fun LoadingClassicItinerary() {
    Column(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LoadingRow {
            Date()
            // Both places use weight 1f, so they split equally what the 80dp date and two 16dp
            // gaps leave: in a 360dp row each gets (360 - 80 - 32) / 2 = 124dp.
            Place()
            Place()
        }
        LoadingRow {
            Date()
            Place()
            Place()
        }
        LoadingRow {
            Date()
            Place()
            Place()
        }

        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Badges()
            // This weighted Spacer takes all the width left over, which pushes Price to the row's
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            Price()
        }
    }
}

@Composable
private fun LoadingRow(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content runs inside this Row's RowScope, which is why Place can use weight.
        content()
    }
}

@Composable
internal fun Date() {
    val dateWidth = 80.dp
    Spacer(
        modifier = Modifier
            .width(dateWidth)
            .height(24.dp)
            .shimmer()
    )
}

@Composable
internal fun RowScope.Place() {
    Spacer(
        modifier = Modifier
            .weight(1f)
            .height(48.dp)
            .shimmer()
    )
}

@Composable
internal fun Badges() {
    val badgesWidth = 48.dp
    Spacer(
        modifier = Modifier
            .width(badgesWidth)
            .height(36.dp)
            .shimmer()
    )
}

@Composable
private fun Price() {
    val priceWidth = 160.dp
    Spacer(
        modifier = Modifier
            .width(priceWidth)
            .height(36.dp)
            .shimmer()
    )
}
