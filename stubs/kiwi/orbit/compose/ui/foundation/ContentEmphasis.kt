// Stand-in for the Orbit design system's content colour and emphasis
// (kiwi.orbit.compose.ui.foundation), which are not available.
package kiwi.orbit.compose.ui.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

enum class ContentEmphasis {
    Normal,
    Minor,
    Subtle,
    Disabled,
}

val LocalContentColor = compositionLocalOf { Color(0xFF252A31) }

val LocalContentEmphasis = compositionLocalOf { ContentEmphasis.Normal }

@Composable
fun ProvideContentEmphasis(emphasis: ContentEmphasis, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentEmphasis provides emphasis, content = content)
}

/** Lightens the colour for a weaker [emphasis]. */
fun Color.applyEmphasis(emphasis: ContentEmphasis): Color = when (emphasis) {
    ContentEmphasis.Normal -> this
    ContentEmphasis.Minor -> copy(alpha = alpha * 0.74f)
    ContentEmphasis.Subtle -> copy(alpha = alpha * 0.56f)
    ContentEmphasis.Disabled -> copy(alpha = alpha * 0.38f)
}

@JvmName("applyEmphasisTo")
fun applyEmphasis(color: Color, emphasis: ContentEmphasis): Color = color.applyEmphasis(emphasis)
