// Stand-in for the Orbit design system's colour palette (kiwi.orbit.compose.ui.foundation), which
// is not available: the palettes the app reads, written from its callers.
package kiwi.orbit.compose.ui.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import kiwi.orbit.compose.ui.OrbitTheme

@Immutable
data class FeatureColors(
    val normal: Color,
    val normalAlt: Color,
    val subtle: Color,
    val subtleAlt: Color,
    val strong: Color,
    val strongAlt: Color,
    val onNormal: Color,
)

@Immutable
data class SurfaceColors(
    val main: Color,
    val subtle: Color,
    val subtleAlt: Color,
    val normal: Color,
    val normalAlt: Color,
    val strong: Color,
    val strongAlt: Color,
    val disabled: Color,
)

@Immutable
data class ContentColors(
    val normal: Color,
    val minor: Color,
    val subtle: Color,
    val highlight: Color,
)

@Immutable
data class IconColors(
    val interactive: InteractiveIconColors,
)

@Immutable
data class InteractiveIconColors(
    val primary: Color,
)

@Immutable
data class Colors(
    val primary: FeatureColors,
    val info: FeatureColors,
    val success: FeatureColors,
    val warning: FeatureColors,
    val critical: FeatureColors,
    val surface: SurfaceColors,
    val content: ContentColors,
    val icon: IconColors,
    val isLight: Boolean,
)

private fun feature(normal: Long, subtle: Long, strong: Long, onNormal: Color = Color.White) = FeatureColors(
    normal = Color(normal),
    normalAlt = Color(normal).copy(alpha = 0.85f),
    subtle = Color(subtle),
    subtleAlt = Color(subtle).copy(alpha = 0.7f),
    strong = Color(strong),
    strongAlt = Color(strong).copy(alpha = 0.85f),
    onNormal = onNormal,
)

fun lightColors(): Colors = Colors(
    primary = feature(0xFF00A991, 0xFFE1F4F3, 0xFF007F6D),
    info = feature(0xFF0172CB, 0xFFE0F1FF, 0xFF005AA3),
    success = feature(0xFF28A138, 0xFFE7F3E8, 0xFF2B7336),
    warning = feature(0xFFF9971E, 0xFFFDF0E3, 0xFFB76F16),
    critical = feature(0xFFD21C1C, 0xFFFAEAEA, 0xFF9D1515),
    surface = SurfaceColors(
        main = Color.White,
        subtle = Color(0xFFF5F7F9),
        subtleAlt = Color(0xFFEFF2F5),
        normal = Color(0xFFE8EDF1),
        normalAlt = Color(0xFFDCE3E9),
        strong = Color(0xFFBAC7D5),
        strongAlt = Color(0xFF94A8BE),
        disabled = Color(0xFFE8EDF1),
    ),
    content = ContentColors(
        normal = Color(0xFF252A31),
        minor = Color(0xFF4F5E71),
        subtle = Color(0xFF697D95),
        highlight = Color(0xFF0172CB),
    ),
    icon = IconColors(interactive = InteractiveIconColors(primary = Color(0xFF00A991))),
    isLight = true,
)

fun darkColors(): Colors = Colors(
    primary = feature(0xFF2EC4AE, 0xFF123B36, 0xFF7BDCCB, Color.Black),
    info = feature(0xFF3D9BE9, 0xFF10304D, 0xFF8CC2F2, Color.Black),
    success = feature(0xFF4CBF5B, 0xFF173B1C, 0xFF93D89C, Color.Black),
    warning = feature(0xFFF9A94A, 0xFF47300F, 0xFFFCCB8E, Color.Black),
    critical = feature(0xFFEF5350, 0xFF4A1616, 0xFFF59E9C, Color.Black),
    surface = SurfaceColors(
        main = Color(0xFF121417),
        subtle = Color(0xFF1B1F24),
        subtleAlt = Color(0xFF22272D),
        normal = Color(0xFF2A3038),
        normalAlt = Color(0xFF333A43),
        strong = Color(0xFF4F5E71),
        strongAlt = Color(0xFF697D95),
        disabled = Color(0xFF2A3038),
    ),
    content = ContentColors(
        normal = Color(0xFFF5F7F9),
        minor = Color(0xFFBAC7D5),
        subtle = Color(0xFF94A8BE),
        highlight = Color(0xFF3D9BE9),
    ),
    icon = IconColors(interactive = InteractiveIconColors(primary = Color(0xFF2EC4AE))),
    isLight = false,
)

internal val LocalColors = staticCompositionLocalOf { lightColors() }

@Composable
fun ProvideColors(colors: Colors, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalColors provides colors, content = content)
}

/**
 * The colour for content drawn over [color]: the matching "on" colour of a palette, else the
 * normal content colour.
 */
@Composable
fun contentColorFor(color: Color): Color {
    val colors = OrbitTheme.colors
    val features = listOf(colors.primary, colors.info, colors.success, colors.warning, colors.critical)
    features.firstOrNull { it.normal == color || it.strong == color }?.let { return it.onNormal }
    if (color == colors.content.normal) return colors.surface.main
    return colors.content.normal
}
