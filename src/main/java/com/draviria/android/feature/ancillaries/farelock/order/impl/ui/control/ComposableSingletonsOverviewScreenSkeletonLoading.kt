/*
 * Draws a loading skeleton for the fare lock overview, with a fixed-height illustration above a
 * shimmering column of placeholder blocks inside 16dp padding. A second lambda renders
 * OverviewScreenSkeletonLoading on its own. Both are object fields, so each lambda is built once
 * and shared.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer
import kiwi.orbit.compose.illustrations.Illustrations

internal object ComposableSingletonsOverviewScreenSkeletonLoadingKt {
    // Illustration followed by shimmering placeholder blocks.
    @JvmField
    public val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Only the height is fixed, at 120dp. The illustration sits outside the shimmer
            // column, so it stays still while the blocks below animate.
            Image(
                painter = Illustrations.FareLock,
                contentDescription = null,
                modifier = Modifier.height(120.dp)
            )
            // Shimmer is applied to this whole column, so every placeholder inside animates as one
            // effect.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .shimmer(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Groups repeat as a 60dp block, then a gap, then a 16dp line. With 8dp spacing on
                // each side of the 16dp spacer, each gap between groups totals 8 + 16 + 8 = 32dp.
                Placeholder(Modifier.height(60.dp).fillMaxWidth())
                Spacer(Modifier.size(16.dp))
                // This line and the 60dp block after it are only 8dp apart, forming a pair.
                Placeholder(Modifier.height(16.dp).fillMaxWidth())
                Placeholder(Modifier.height(60.dp).fillMaxWidth())
                Spacer(Modifier.size(16.dp))
                Placeholder(Modifier.height(16.dp).fillMaxWidth())
                Placeholder(Modifier.height(60.dp).fillMaxWidth())
            }
        }
    }

    /**
     * Calls OverviewScreenSkeletonLoading with no arguments, showing the skeleton as a standalone
     * sample.
     */
    @JvmField
    public val `lambda-2`: @Composable () -> Unit = {
        OverviewScreenSkeletonLoading()
    }
}
