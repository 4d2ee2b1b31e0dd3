package com.draviria.android.shared.ui.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Draws the wrapped painter at the size of the current scope rather than at its intrinsic size.
 */
private val DefaultOnDraw: DrawScope.(ForwardingDrawInfo) -> Unit = { info ->
    with(info.painter) { draw(size, alpha = info.alpha, colorFilter = info.colorFilter) }
}

/**
 * This extension can be used to create a painter that will forward its [alpha], [colorFilter] and [DrawScope] to another
 * [painter]. Default [onDraw] draws the [painter] into the given [DrawScope] with the given [alpha] and [colorFilter].
 * But its possible to override [onDraw] and for example apply clip after [DrawScope] properties are forwarded.
 */
@Composable
fun forwardingPainter(
    painter: Painter,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    onDraw: DrawScope.(ForwardingDrawInfo) -> Unit = DefaultOnDraw,
): Painter {
    // onDraw is a key, so a lambda created anew on each recomposition builds a new painter every
    // time. Pass a stable lambda to keep it.
    return remember(painter, alpha, colorFilter, onDraw) {
        ForwardingPainter(
            painter = painter,
            alpha = alpha,
            colorFilter = colorFilter,
            onDraw = onDraw,
        )
    }
}
