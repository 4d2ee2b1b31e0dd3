/*
 * Shows styled text as a prompt inside a full-width card, with the text inset by 24 dp on every
 * side and set in the theme's title4 style.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun Prompt(text: AnnotatedString) {
    // The card fills its parent's width however short the text is.
    SurfaceCard(Modifier.fillMaxWidth()) {
        Text(
            text,
            Modifier.padding(24.dp),
            style = OrbitTheme.typography.title4,
        )
    }
}
