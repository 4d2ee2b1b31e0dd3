// Stand-in for the Orbit design system's icon and illustration art, which is not available: each
// name gets one solid shape whose form and colour come from the name, so different ones tell apart.
package kiwi.orbit.compose.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val placeholderCache = HashMap<String, ImageVector>()

/**
 * Orbit's icons are drawn artwork, but here the hue is hash mod 360 and the figure is (hash / 360)
 * mod 4. A name therefore always draws the same shape, and the cache holds one vector per name and
 * size.
 */
internal fun placeholderVector(name: String, size: Dp): ImageVector = synchronized(placeholderCache) {
    placeholderCache.getOrPut("$name@$size") {
        val hash = name.hashCode() and 0x7fffffff
        val color = Color.hsv((hash % 360).toFloat(), 0.65f, 0.8f)
        ImageVector.Builder(name = name, defaultWidth = size, defaultHeight = size, viewportWidth = 24f, viewportHeight = 24f)
            .path(fill = SolidColor(color)) {
                when ((hash / 360) % 4) {
                    0 -> { // circle
                        moveTo(12f, 2f)
                        arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 11.99f, y1 = 2f)
                    }
                    1 -> { // square
                        moveTo(3f, 3f); lineTo(21f, 3f); lineTo(21f, 21f); lineTo(3f, 21f)
                    }
                    2 -> { // triangle
                        moveTo(12f, 2f); lineTo(22f, 21f); lineTo(2f, 21f)
                    }
                    else -> { // diamond
                        moveTo(12f, 1f); lineTo(23f, 12f); lineTo(12f, 23f); lineTo(1f, 12f)
                    }
                }
                close()
            }
            .build()
    }
}

@Composable
internal fun placeholderPainter(name: String, size: Dp = 24.dp): Painter =
    rememberVectorPainter(placeholderVector(name, size))
