/*
 * Adjusts the shimmer library's default theme for this feature.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

/**
 * Because this is a getter, each read builds a fresh copy. A single linear 1000 ms sweep repeats
 * forever with no rotation. Alphas of 0.6, 1 and 0.6 form a brighter centre band between dimmer
 * edges.
 */
internal val ancillariesShimmerTheme: ShimmerTheme
    get() = defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing
            )
        ),
        rotation = 0f,
        shaderColors = listOf(
            Color.Unspecified.copy(alpha = 0.6f),
            Color.Unspecified.copy(alpha = 1f),
            Color.Unspecified.copy(alpha = 0.6f),
        ),
    )
