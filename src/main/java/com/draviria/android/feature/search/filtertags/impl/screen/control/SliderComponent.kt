/*
 * Stacks a title in the Orbit body-medium text style above slider content supplied by the caller,
 * with an 8 dp gap between them, inside a column aligned to the top start that uses the caller's
 * modifier.
 */
package com.draviria.android.feature.search.filtertags.impl.screen.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Suppress("FunctionNaming")
@Composable
internal fun SliderComponent(
    title: String,
    modifier: Modifier = Modifier,
    slider: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = OrbitTheme.typography.bodyNormalMedium
        )
        Spacer(Modifier.height(8.dp))
        // The slot is called last, so whatever it emits sits below the title and the gap. This
        // wrapper passes it no state.
        slider()
    }
}
