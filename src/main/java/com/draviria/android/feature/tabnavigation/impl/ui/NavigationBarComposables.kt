/*
 * Composable pieces of a small dot badge. dotContent draws the dot, dotSurface puts it on a
 * circular Surface, and elevatedSurface is the version used inside AnimatedVisibility.
 */
package com.draviria.android.feature.tabnavigation.impl.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Surface

internal val elevatedSurface: @Composable AnimatedVisibilityScope.() -> Unit = {
    CompositionLocalProvider(LocalAbsoluteTonalElevation provides LocalAbsoluteElevation.current) {
        dotSurface()
    }
}

internal val dotSurface: @Composable () -> Unit = {
    Surface(shape = CircleShape) {
        dotContent()
    }
}

internal val dotContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(2.dp)
            .clip(CircleShape)
            .background(OrbitTheme.colors.info.normal)
            .size(8.dp)
    )
}
