/*
 * Draws a horizontal onboarding progress bar of stepCount segments: each is a dot with a connector
 * line leading into it from the left, except the first, which is a lone dot. StepIndicator lays
 * the segments out in a row and marks each step whose index is at most currentStep as complete.
 * Step stacks a subtle-coloured layer under a primary-coloured copy, which slides in from the
 * start when the step becomes complete and slides back out when it stops being complete.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme

@Composable
fun StepIndicator(
    stepCount: Int,
    currentStep: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // With a stepCount of zero or less, the row stays empty.
        for (i in 0 until stepCount) {
            // The first step gets no weight, so it takes only its content's width; the remaining
            // steps share the leftover width equally.
            val stepModifier = when (i) {
                0 -> Modifier
                // Widen each following step by 2dp and shift it left so it overlaps the previous one,
                // drawn beneath it.
                else -> Modifier.weight(1f).layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        constraints.copy(
                            maxWidth = constraints.maxWidth + 2.dp.roundToPx(),
                        ),
                    )
                    layout(width = placeable.width, height = placeable.height) {
                        // A zIndex of -i places later steps further back, so step 2 (at -2) sits
                        // under step 1 (at -1) and its shifted 2dp stays beneath step 1's dot.
                        placeable.place(x = -(2.dp.roundToPx()), y = 0, zIndex = -i.toFloat())
                    }
                }
            }

            Step(
                isFirst = i == 0,
                isComplete = i <= currentStep,
                modifier = stepModifier,
            )
        }
    }
}

@Composable
private fun Step(
    isFirst: Boolean,
    isComplete: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        StepLayer(
            isFirst = isFirst,
            backgroundColor = OrbitTheme.colors.surface.subtle,
            modifier = Modifier,
        )

        // The coloured copy grows from the left edge over 500ms, so the connector appears to fill
        // towards the dot; it shrinks back towards the left the same way.
        AnimatedVisibility(
            visible = isComplete,
            enter = expandHorizontally(
                animationSpec = tween(durationMillis = 500),
                expandFrom = Alignment.Start,
            ),
            exit = shrinkHorizontally(
                animationSpec = tween(durationMillis = 500),
                shrinkTowards = Alignment.Start,
            ),
        ) {
            StepLayer(
                isFirst = isFirst,
                backgroundColor = OrbitTheme.colors.primary.normal,
                modifier = Modifier,
            )
        }
    }
}

@Composable
private fun StepLayer(
    isFirst: Boolean,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // CenterEnd pins the dot to the right edge and centres the 4dp line vertically on the 8dp dot.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd,
    ) {
        if (!isFirst) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(end = 7.dp),
            ) {
                Spacer(
                    modifier = Modifier
                        .height(4.dp)
                        .weight(1f)
                        .background(backgroundColor),
                )
            }
        }

        Box(
            modifier = Modifier
                .size(size = 8.dp)
                .clip(shape = CircleShape)
                .background(color = backgroundColor),
        )
    }
}
