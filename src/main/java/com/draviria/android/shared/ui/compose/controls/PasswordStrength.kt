/*
 * Draws nothing until the password is complete. It then draws a row of four small bars, where the
 * first score bars share one colour chosen by score and the rest stay light grey.
 */
package com.draviria.android.shared.ui.compose.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * How strong a password is: [score] (0 weakest to 4) of four bars filled, shown once the password is
 * [complete].
 */
@Composable
fun PasswordStrength(complete: Boolean, score: Int) {
    if (!complete) return
    Row(modifier = Modifier.testTag("password_strength"), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        // For example, score 2 fills bars 0 and 1 with STRENGTH_COLORS[1]. A score of 0 or below
        // fills none. A score above 4 fills all four with the last colour, because coerceIn keeps
        // the index in range.
        repeat(MAX_SCORE) { index ->
            val color = if (index < score) STRENGTH_COLORS[score.coerceIn(1, MAX_SCORE) - 1] else Color.LightGray
            Box(modifier = Modifier.size(width = 12.dp, height = 4.dp).background(color))
        }
    }
}

private const val MAX_SCORE = 4
/**
 * Ordered from weakest to strongest, indexed by score minus one.
 */
private val STRENGTH_COLORS = listOf(Color(0xFFD21C1C), Color(0xFFF9971E), Color(0xFF94B92E), Color(0xFF28A138))
