/*
 * Resolves a modal bottom sheet's look from optional overrides: each getter returns its
 * constructor value when non-null, otherwise a theme default. The getters are composable because
 * the defaults read OrbitTheme, so they can only be read during composition.
 */
package com.draviria.android.shared.ui.navigation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.draviria.android.shared.ui.navigation.modalBottomSheetShape

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.contentColorFor

/**
 * Appearance and behavior of the modal bottom sheet shown by this
 * navigator. Unset values fall back to theme defaults.
 */
public open class ModalBottomSheetProperties(
    private val _shape: Shape? = null,
    private val _containerColor: Color? = null,
    private val _contentColor: Color? = null,
    private val _tonalElevation: Dp? = null,
    private val _scrimColor: Color? = null,
    /** Whether the sheet skips the partially expanded state. */
    public val skipPartiallyExpanded: Boolean = true,
) {
    public val shape: Shape
        @Composable
        get() = _shape ?: modalBottomSheetShape

    public val containerColor: Color
        @Composable
        get() = _containerColor ?: OrbitTheme.colors.surface.main

    /**
     * With no override, this follows the resolved container color, so overriding only the
     * container also changes the content color.
     */
    public val contentColor: Color
        @Composable
        get() = _contentColor ?: contentColorFor(containerColor)

    public val tonalElevation: Dp
        @Composable
        get() = _tonalElevation ?: 0.dp

    /**
     * The default scrim is the theme's normal content color at 50% alpha.
     */
    public val scrimColor: Color
        @Composable
        get() = _scrimColor ?: OrbitTheme.colors.content.normal.copy(alpha = 0.5f)
}
