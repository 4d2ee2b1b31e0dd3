/*
 * Draws a skeleton of rounded grey bars: a title bar, then a card holding two groups of text-like
 * lines, all under one shimmer animation. The shimmer theme is supplied through LocalShimmerTheme,
 * so the shimmer modifier picks up ancillariesShimmerTheme instead of the library default. Every
 * bar is a PlaceholderRow, so its colour and corner radius come from that function's defaults, and
 * only height and width fraction vary here.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.ancillariesShimmerTheme
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.shimmer
import kiwi.orbit.compose.ui.controls.Card

@Composable
internal fun OverviewScreenSkeletonLoading() {
    // The provider wraps the column because shimmer() reads LocalShimmerTheme from the composition
    // where it is applied; a provider placed inside the column would not reach that modifier.
    CompositionLocalProvider(
        LocalShimmerTheme provides ancillariesShimmerTheme
    ) {
        // shimmer() is on the outer column, after the padding, so one shimmer pass covers the
        // title bar and the whole card together rather than each bar separately.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = 16.dp)
                .shimmer()
        ) {
            // Title
            PlaceholderRow(
                modifier = Modifier
                    .padding(
                        vertical = 8.dp,
                        horizontal = 8.dp
                    ),
                height = 28.dp
            )

            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
            // Each group starts with a half-width 24 dp heading bar, a 16 dp gap and a 24 dp bar
            // at 80 % width, followed by 20 dp lines separated by 4 dp gaps.
            Card {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                ) {
                    PlaceholderRow(
                        height = 24.dp,
                        widthFraction = 0.5f
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    PlaceholderRow(
                        height = 24.dp,
                        widthFraction = 0.8f
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    PlaceholderRow(
                        height = 20.dp,
                        widthFraction = 0.8f
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    PlaceholderRow(
                        height = 20.dp,
                        widthFraction = 0.9f
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    PlaceholderRow(
                        height = 20.dp,
                        widthFraction = 0.7f
                    )
                    // This 16 dp spacer separates the two groups; the second group has two 20 dp
                    // lines where the first has three.
                    Spacer(modifier = Modifier.height(16.dp))
                    PlaceholderRow(
                        height = 24.dp,
                        widthFraction = 0.5f
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    PlaceholderRow(
                        height = 24.dp,
                        widthFraction = 0.8f
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    PlaceholderRow(
                        height = 20.dp,
                        widthFraction = 0.9f
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    PlaceholderRow(
                        height = 20.dp,
                        widthFraction = 0.7f
                    )
                }
            }
        }
    }
}
