// Stand-in for the Orbit design system's typography, shapes and elevations
// (kiwi.orbit.compose.ui.foundation), which are not available: the styles the app reads.
package kiwi.orbit.compose.ui.foundation

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private fun style(size: TextUnit, lineHeight: TextUnit, weight: FontWeight = FontWeight.Normal) =
    TextStyle(fontSize = size, lineHeight = lineHeight, fontWeight = weight)

@Immutable
class Typography(
    val title1: TextStyle = style(28.sp, 36.sp, FontWeight.Bold),
    val title2: TextStyle = style(22.sp, 28.sp, FontWeight.Bold),
    val title3: TextStyle = style(18.sp, 24.sp, FontWeight.Bold),
    val title4: TextStyle = style(16.sp, 22.sp, FontWeight.Bold),
    val title5: TextStyle = style(14.sp, 20.sp, FontWeight.Bold),
    val title6: TextStyle = style(12.sp, 16.sp, FontWeight.Bold),
    val headingSmall: TextStyle = style(14.sp, 20.sp, FontWeight.Bold),
    val subtitle2: TextStyle = style(14.sp, 20.sp, FontWeight.Medium),
    val bodyExtraLarge: TextStyle = style(18.sp, 24.sp),
    val bodyExtraLargeMedium: TextStyle = style(18.sp, 24.sp, FontWeight.Medium),
    val bodyLarge: TextStyle = style(16.sp, 22.sp),
    val bodyLargeMedium: TextStyle = style(16.sp, 22.sp, FontWeight.Medium),
    val bodyLargeBold: TextStyle = style(16.sp, 22.sp, FontWeight.Bold),
    val bodyNormal: TextStyle = style(14.sp, 20.sp),
    val bodyNormalMedium: TextStyle = style(14.sp, 20.sp, FontWeight.Medium),
    val bodyNormalBold: TextStyle = style(14.sp, 20.sp, FontWeight.Bold),
    val bodySmall: TextStyle = style(12.sp, 16.sp),
    val bodySmallMedium: TextStyle = style(12.sp, 16.sp, FontWeight.Medium),
    val bodySmallBold: TextStyle = style(12.sp, 16.sp, FontWeight.Bold),
    val buttonSmall: TextStyle = style(12.sp, 16.sp, FontWeight.Medium),
)

@Immutable
class Shapes(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val normal: CornerBasedShape = RoundedCornerShape(6.dp),
    val large: CornerBasedShape = RoundedCornerShape(12.dp),
)

@Immutable
class Elevations(
    val none: Dp = 0.dp,
    val level1: Dp = 2.dp,
    val level2: Dp = 4.dp,
    val level3: Dp = 8.dp,
    val level4: Dp = 12.dp,
)

internal val LocalTypography = staticCompositionLocalOf { Typography() }
internal val LocalShapes = staticCompositionLocalOf { Shapes() }
internal val LocalElevations = staticCompositionLocalOf { Elevations() }

val LocalTextStyle = androidx.compose.runtime.compositionLocalOf { TextStyle.Default }

/** Merges [value] (or [style]) into the current text style for [content]. */
@Composable
fun ProvideMergedTextStyle(
    value: TextStyle? = null,
    style: TextStyle? = null,
    content: @Composable () -> Unit,
) {
    val merged = LocalTextStyle.current.merge(value ?: style ?: TextStyle.Default)
    CompositionLocalProvider(LocalTextStyle provides merged, content = content)
}
