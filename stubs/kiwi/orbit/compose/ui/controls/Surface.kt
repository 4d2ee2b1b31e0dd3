// Stand-in for the Orbit design system's surfaces, cards, separators and progress indicators
// (kiwi.orbit.compose.ui.controls), which are not available: built on Compose foundation and material3.
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.LocalContentColor
import kiwi.orbit.compose.ui.foundation.contentColorFor

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = OrbitTheme.colors.surface.main,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    var surfaceModifier = modifier
        .shadow(elevation, shape, clip = false)
        .clip(shape)
        .background(color, shape)
    if (border != null) surfaceModifier = surfaceModifier.border(border, shape)
    if (onClick != null) surfaceModifier = surfaceModifier.clickable(onClick = onClick)
    Box(surfaceModifier, propagateMinConstraints = true) {
        CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
    }
}

@Composable
fun SurfaceCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    shape: Shape = OrbitTheme.shapes.normal,
    color: Color = OrbitTheme.colors.surface.main,
    border: BorderStroke? = null,
    elevation: Dp = OrbitTheme.elevations.level1,
    content: @Composable () -> Unit,
) {
    Surface(modifier, shape, color, contentColorFor(color), border, elevation, onClick, content)
}

@Composable
fun Card(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    SurfaceCard(modifier = modifier, onClick = onClick, content = content)
}

@Composable
fun Separator(
    modifier: Modifier = Modifier,
    color: Color = OrbitTheme.colors.surface.normal,
    thickness: Dp = 1.dp,
    horizontalPadding: Dp = 0.dp,
    startIndent: Dp = 0.dp,
) {
    Box(
        modifier
            .padding(start = startIndent + horizontalPadding, end = horizontalPadding)
            .fillMaxWidth()
            .height(thickness)
            .background(color),
    )
}

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = OrbitTheme.colors.primary.normal,
    strokeWidth: Dp = 3.dp,
) {
    androidx.compose.material3.CircularProgressIndicator(
        modifier = modifier.size(40.dp),
        color = color,
        strokeWidth = strokeWidth,
    )
}

@Composable
fun LinearIndeterminateProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = OrbitTheme.colors.primary.normal,
    backgroundColor: Color = OrbitTheme.colors.surface.normal,
    trackColor: Color = backgroundColor,
) {
    androidx.compose.material3.LinearProgressIndicator(
        modifier = modifier.fillMaxWidth(),
        color = color,
        trackColor = trackColor,
    )
}
