// Stand-in for the Orbit design system's layout modifiers (kiwi.orbit.compose.ui.layout), which are
// not available: growing an element past its measured bounds, and sizing it by a text size.
package kiwi.orbit.compose.ui.layout

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/** Makes the element [horizontal] wider on each side and [vertical] taller at top and bottom, without taking more room. */
fun Modifier.expand(horizontal: Dp, vertical: Dp): Modifier = layout { measurable, constraints ->
    val dx = horizontal.roundToPx()
    val dy = vertical.roundToPx()
    val placeable = measurable.measure(constraints.offset(2 * dx, 2 * dy))
    val width = constraints.constrainWidth(placeable.width - 2 * dx)
    val height = constraints.constrainHeight(placeable.height - 2 * dy)
    layout(width, height) { placeable.place(-dx, -dy) }
}

fun Modifier.expand(all: Dp): Modifier = expand(all, all)

/** Square size equal to the given text size (e.g. a line height). */
fun Modifier.size(size: TextUnit): Modifier = composed {
    size(with(LocalDensity.current) { size.toDp() })
}
