/*
 * Shows a full-width tip row: a tips icon, a 24 dp gap, then the given text, all under minor
 * content emphasis.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis

@Composable
fun Info(text: String) {
    // Everything composed inside sees LocalContentEmphasis as Minor, so emphasis-aware content
    // such as the icon and text renders toned down.
    CompositionLocalProvider(LocalContentEmphasis provides ContentEmphasis.Minor) {
        // The 24 dp vertical padding separates the tip from content above and below, and because
        // the row fills the parent width, long text wraps in the space left after the icon and
        // gap.
        Row(Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the text.
            Icon(painter = Icons.Tips, contentDescription = null)

            Spacer(Modifier.width(24.dp))

            Text(text)
        }
    }
}
