/*
 * Draws a 48dp circular rating button that shows a rate's value and takes its look from a
 * three-way state. A Canvas paints the filled circle and, for the error state, a critical-coloured
 * ring, and the label is centred over it in a Box. Each colour or alpha change runs as a 100 ms
 * animation when the state changes. The Canvas also carries the click handling and the selection
 * semantics, so accessibility services read the button as selected only in the Selected state.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

private val ButtonSize = 48.dp
/**
 * Half of 48dp gives 24dp, the radius of the filled circle and of the ripple.
 */
private val ButtonRadius = ButtonSize / 2f
private val ShadowWidth = 2.dp
/**
 * 24dp minus the 2dp shadow gives 22dp, so the thin error stroke starts where the shadow ring ends
 * on its inner side.
 */
private val ErrorStrokeRadius = ButtonRadius - ShadowWidth

@Composable
fun RateButton(
    rate: Rate,
    state: RateButtonState,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // Background is declared first so the label is drawn over the filled circle.
        RateButtonBackground(state, onClick)
        RateButtonForeground(rate, state)
    }
}

@Composable
private fun RateButtonForeground(
    rate: Rate,
    state: RateButtonState
) {
    val color = animateColorAsState(
        targetValue = when (state) {
            // Error keeps the default text colour, so only the background layer signals an error.
            RateButtonState.Default,
            RateButtonState.Error -> OrbitTheme.colors.content.normal
            RateButtonState.Selected -> OrbitTheme.colors.info.onNormal
        },
        animationSpec = tween(100)
    )

    Text(
        text = rate.value.toString(),
        style = OrbitTheme.typography.bodyNormalBold,
        color = color.value
    )
}

@Composable
private fun RateButtonBackground(state: RateButtonState, onClick: () -> Unit) {
    val backgroundColor = animateColorAsState(
        targetValue = when (state) {
            RateButtonState.Default,
            RateButtonState.Error -> OrbitTheme.colors.surface.normal
            RateButtonState.Selected -> OrbitTheme.colors.info.normal
        },
        animationSpec = tween(100)
    )

    // The ring fades by alpha, from 0 outside Error to 1 in Error, so it can animate out after the
    // state leaves Error.
    val errorAlpha = animateFloatAsState(
        targetValue = if (state == RateButtonState.Error) 1f else 0f,
        animationSpec = tween(100)
    )

    val errorStrokeColor = OrbitTheme.colors.critical.normal
    val errorShadowColor = OrbitTheme.colors.critical.subtle

    @Suppress("DEPRECATION_ERROR")
    val indication = rememberRipple(radius = ButtonRadius)
    // Remembered so the same interaction source survives recomposition and an ongoing press keeps
    // its ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Canvas(
        modifier = Modifier
            .selectable(
                selected = state == RateButtonState.Selected,
                onClick = onClick,
                role = Role.Button,
                indication = indication,
                interactionSource = interactionSource
            )
            .size(ButtonSize)
    ) {
        // Ring is drawn after the fill so it lies on top of the circle's edge.
        drawButton(backgroundColor.value)
        drawError(
            strokeColor = errorStrokeColor,
            shadowColor = errorShadowColor,
            alpha = errorAlpha.value
        )
    }
}

private fun DrawScope.drawButton(backgroundColor: Color) {
    drawCircle(
        color = backgroundColor,
        radius = ButtonRadius.toPx()
    )
}

private fun DrawScope.drawError(
    strokeColor: Color,
    shadowColor: Color,
    alpha: Float
) {
    // Skips all drawing once the fade-out has ended or when the state was never Error.
    if (alpha == 0f) return

    val shadowWidth = ShadowWidth.toPx()
    val radius = ButtonRadius.toPx()

    // Stroke is centred on its radius, so a 2dp width at 24 − 1 = 23dp covers 22dp to 24dp,
    // exactly the outer band of the circle.
    drawCircle(
        color = shadowColor,
        alpha = alpha,
        radius = radius - shadowWidth / 2f,
        style = Stroke(width = shadowWidth)
    )

    val strokeWidth = 1.dp.toPx()
    // A 1dp stroke at 22 − 0.5 = 21.5dp covers 21dp to 22dp, just inside the shadow band.
    drawCircle(
        color = strokeColor,
        alpha = alpha,
        radius = ErrorStrokeRadius.toPx() - strokeWidth / 2f,
        style = Stroke(width = strokeWidth)
    )
}
