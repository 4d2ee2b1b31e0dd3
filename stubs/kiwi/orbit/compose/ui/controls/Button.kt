// Stand-in for the Orbit design system's buttons (kiwi.orbit.compose.ui.controls), which are not
// available: clickable coloured rows built on Compose foundation, one per button kind the app uses.
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentColor
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalTextStyle

object ButtonDefaults {
    val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
}

@Composable
fun ButtonPrimitive(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = OrbitTheme.colors.primary.normal,
    contentColor: Color = if (color == Color.Transparent) OrbitTheme.colors.primary.normal else Color.White,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 44.dp)
            .clip(OrbitTheme.shapes.normal)
            .background(if (enabled) color else OrbitTheme.colors.surface.disabled)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(ButtonDefaults.contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalContentEmphasis provides ContentEmphasis.Normal,
            LocalTextStyle provides OrbitTheme.typography.bodyNormalMedium,
        ) {
            content()
        }
    }
}

@Composable
private fun ButtonKind(
    onClick: () -> Unit,
    modifier: Modifier,
    color: Color,
    contentColor: Color,
    enabled: Boolean,
    slots: List<(@Composable RowScope.() -> Unit)?>,
) {
    val content = slots.firstOrNull { it != null } ?: {}
    ButtonPrimitive(onClick, modifier, color, contentColor, enabled, content)
}

/**
 * content, label and text are three names for one slot. ButtonKind shows the first non-null in
 * that order and ignores the rest, and with none given the button is empty. Orbit's button takes
 * its content through one parameter.
 */
@Composable
fun ButtonPrimary(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable RowScope.() -> Unit)? = null,
    text: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    val colors = OrbitTheme.colors.primary
    ButtonKind(onClick, modifier, colors.normal, colors.onNormal, enabled, listOf(content, label, text))
}

@Composable
fun ButtonPrimarySubtle(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
) {
    val colors = OrbitTheme.colors.primary
    ButtonPrimitive(onClick, modifier, colors.subtle, colors.strong, enabled, content)
}

@Composable
fun ButtonSecondary(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
) {
    val colors = OrbitTheme.colors
    ButtonPrimitive(onClick, modifier, colors.surface.normal, colors.content.normal, enabled, content)
}

@Composable
fun ButtonCritical(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
) {
    val colors = OrbitTheme.colors.critical
    ButtonPrimitive(onClick, modifier, colors.normal, colors.onNormal, enabled, content)
}

@Composable
fun ButtonCriticalSubtle(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
) {
    val colors = OrbitTheme.colors.critical
    ButtonPrimitive(onClick, modifier, colors.subtle, colors.strong, enabled, content)
}

/**
 * content wins over label and the other is ignored, whereas Orbit's link button has a single
 * content parameter.
 */
@Composable
fun ButtonLinkPrimary(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    ButtonKind(onClick, modifier, Color.Transparent, OrbitTheme.colors.primary.normal, enabled, listOf(content, label))
}

@Composable
fun ButtonLinkSecondary(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
) {
    ButtonPrimitive(onClick, modifier, Color.Transparent, OrbitTheme.colors.content.normal, enabled, content)
}

@Composable
fun ButtonLinkCritical(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
) {
    ButtonPrimitive(onClick, modifier, Color.Transparent, OrbitTheme.colors.critical.normal, enabled, content)
}

@Composable
private fun ButtonTextLink(text: String, onClick: () -> Unit, modifier: Modifier, color: Color) {
    Text(
        text = text,
        modifier = modifier.clickable(role = Role.Button, onClick = onClick),
        color = color,
        style = OrbitTheme.typography.bodyNormalMedium,
    )
}

@Composable
fun ButtonTextLinkPrimary(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    ButtonTextLink(text, onClick, modifier, OrbitTheme.colors.primary.normal)
}

@Composable
fun ButtonTextLinkCritical(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    ButtonTextLink(text, onClick, modifier, OrbitTheme.colors.critical.normal)
}

/** Shows [content] for the current toggle [state]. */
@Composable
fun ButtonToggleContainer(
    state: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (state: Boolean) -> Unit,
) {
    Box(modifier) { content(state) }
}

/**
 * content is drawn when given and icon is then ignored, while Orbit's icon button has one content
 * slot.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        (content ?: icon)?.invoke()
    }
}
