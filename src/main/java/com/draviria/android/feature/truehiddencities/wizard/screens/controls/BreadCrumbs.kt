/*
 * Draws a row of small circle dots, one per wizard step, colouring the current step's dot primary
 * and every other dot disabled, and animating each dot's colour when currentStep changes.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens.controls

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon

@Composable
internal fun BreadCrumbs(stepCount: Int, currentStep: Int) {
    Row {
        // Steps are zero-based: with stepCount 3 and currentStep 1 the middle dot is highlighted,
        // a currentStep outside 0 until stepCount highlights none, and stepCount 0 draws nothing.
        repeat(stepCount) { step ->
            val color by animateColorAsState(
                if (currentStep == step) OrbitTheme.colors.primary.normal
                else OrbitTheme.colors.surface.disabled
            )

            Icon(
                painter = Icons.CircleSmall,
                contentDescription = null,
                tint = color,
                modifier = Modifier.size(12.dp)
            )
        }
    }
}
