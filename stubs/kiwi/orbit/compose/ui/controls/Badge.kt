// Stand-in for the Orbit design system's badges, badge lists, alerts, empty states and dialogs
// (kiwi.orbit.compose.ui.controls), which are not available: coloured containers that show their
// slots; the dialog opens a real Compose window.
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.FeatureColors
import kiwi.orbit.compose.ui.foundation.LocalContentColor
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

private typealias BadgeSlot = @Composable () -> Unit
private typealias AlertSlot = @Composable ColumnScope.() -> Unit

@Composable
private fun BadgePrimitive(
    background: Color,
    contentColor: Color,
    modifier: Modifier,
    icon: BadgeSlot?,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .defaultMinSize(minHeight = 24.dp)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            ProvideMergedTextStyle(OrbitTheme.typography.bodySmallMedium) {
                if (icon != null) Box(Modifier.size(16.dp)) { icon() }
                content()
            }
        }
    }
}

@Composable
fun BadgeNeutral(
    modifier: Modifier = Modifier,
    icon: BadgeSlot? = null,
    leadingIcon: BadgeSlot? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = OrbitTheme.colors
    // When both icon and leadingIcon are given, leadingIcon is dropped because icon wins, whereas
    // Orbit's neutral badge takes its icon through one parameter.
    BadgePrimitive(colors.content.normal, colors.surface.main, modifier, icon ?: leadingIcon, content)
}

@Composable
fun BadgeNeutralSubtle(modifier: Modifier = Modifier, icon: BadgeSlot? = null, content: @Composable RowScope.() -> Unit) {
    val colors = OrbitTheme.colors
    BadgePrimitive(colors.surface.normal, colors.content.normal, modifier, icon, content)
}

@Composable
private fun BadgeSubtle(colors: FeatureColors, modifier: Modifier, icon: BadgeSlot?, content: @Composable RowScope.() -> Unit) =
    BadgePrimitive(colors.subtle, colors.strong, modifier, icon, content)

@Composable
fun BadgeInfo(modifier: Modifier = Modifier, icon: BadgeSlot? = null, content: @Composable RowScope.() -> Unit) {
    val colors = OrbitTheme.colors.info
    BadgePrimitive(colors.normal, colors.onNormal, modifier, icon, content)
}

@Composable
fun BadgeInfoSubtle(modifier: Modifier = Modifier, icon: BadgeSlot? = null, content: @Composable RowScope.() -> Unit) =
    BadgeSubtle(OrbitTheme.colors.info, modifier, icon, content)

@Composable
fun BadgeSuccessSubtle(modifier: Modifier = Modifier, icon: BadgeSlot? = null, content: @Composable RowScope.() -> Unit) =
    BadgeSubtle(OrbitTheme.colors.success, modifier, icon, content)

@Composable
fun BadgeWarningSubtle(modifier: Modifier = Modifier, icon: BadgeSlot? = null, content: @Composable RowScope.() -> Unit) =
    BadgeSubtle(OrbitTheme.colors.warning, modifier, icon, content)

@Composable
fun BadgeCriticalSubtle(modifier: Modifier = Modifier, icon: BadgeSlot? = null, content: @Composable RowScope.() -> Unit) =
    BadgeSubtle(OrbitTheme.colors.critical, modifier, icon, content)

@Composable
fun BadgeCircleInfoSubtle(value: Int, modifier: Modifier = Modifier) {
    val colors = OrbitTheme.colors.info
    Box(
        modifier.size(20.dp).clip(CircleShape).background(colors.subtle),
        contentAlignment = Alignment.Center,
    ) {
        Text(value.toString(), color = colors.strong, style = OrbitTheme.typography.bodySmallMedium)
    }
}

@Composable
fun BadgeList(
    modifier: Modifier = Modifier,
    contentEmphasis: ContentEmphasis = ContentEmphasis.Normal,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    CompositionLocalProvider(LocalContentEmphasis provides contentEmphasis) {
        ProvideMergedTextStyle(OrbitTheme.typography.bodyNormal) {
            Column(modifier, verticalArrangement = verticalArrangement, content = content)
        }
    }
}

@Composable
fun BadgeListSmall(
    modifier: Modifier = Modifier,
    contentEmphasis: ContentEmphasis = ContentEmphasis.Normal,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(4.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    CompositionLocalProvider(LocalContentEmphasis provides contentEmphasis) {
        ProvideMergedTextStyle(OrbitTheme.typography.bodySmall) {
            Column(modifier, verticalArrangement = verticalArrangement, content = content)
        }
    }
}

@Composable
private fun BadgeListItem(colors: FeatureColors, icon: Painter, body: @Composable () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        Box(Modifier.size(20.dp).clip(CircleShape).background(colors.subtle), contentAlignment = Alignment.Center) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = colors.normal)
        }
        Box(Modifier.weight(1f)) { body() }
    }
}

@Composable
fun BadgeListItemNeutral(icon: Painter, body: @Composable () -> Unit) {
    val colors = OrbitTheme.colors
    BadgeListItem(FeatureColors(colors.content.minor, colors.content.minor, colors.surface.normal, colors.surface.normal, colors.content.normal, colors.content.normal, colors.surface.main), icon, body)
}

@Composable
fun BadgeListItemInfo(icon: Painter, body: @Composable () -> Unit) = BadgeListItem(OrbitTheme.colors.info, icon, body)

@Composable
fun BadgeListItemSuccess(icon: Painter, body: @Composable () -> Unit) = BadgeListItem(OrbitTheme.colors.success, icon, body)

@Composable
fun BadgeListItemWarning(icon: Painter, body: @Composable () -> Unit) = BadgeListItem(OrbitTheme.colors.warning, icon, body)

@Composable
fun BadgeListItemCritical(icon: Painter, body: @Composable () -> Unit) = BadgeListItem(OrbitTheme.colors.critical, icon, body)

@Composable
private fun Alert(
    colors: FeatureColors,
    title: AlertSlot,
    modifier: Modifier,
    icon: Painter?,
    actions: BadgeSlot?,
    content: AlertSlot,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(OrbitTheme.shapes.normal)
            .background(colors.subtle)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = colors.normal)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            ProvideMergedTextStyle(OrbitTheme.typography.bodyNormalBold) { title() }
            ProvideMergedTextStyle(OrbitTheme.typography.bodyNormal) { content() }
            if (actions != null) actions()
        }
    }
}

@Composable
fun AlertInfo(
    title: AlertSlot,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    actions: BadgeSlot? = null,
    content: AlertSlot = {},
) = Alert(OrbitTheme.colors.info, title, modifier, icon, actions, content)

/**
 * text and content fill the same body slot: a non-null text wins and content is then ignored,
 * while Orbit's alert takes its body through one parameter.
 */
@Composable
fun AlertWarning(
    title: AlertSlot,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    actions: BadgeSlot? = null,
    text: AlertSlot? = null,
    content: AlertSlot = {},
) = Alert(OrbitTheme.colors.warning, title, modifier, icon, actions, text ?: content)

/**
 * Each group of names fills one slot and only the first non-null one is used. The image is the
 * first of illustration, image, icon and artwork. The caption is the first of description,
 * subtitle, message and text. The action is the first of actions, button, primaryAction and
 * action. The rest are ignored, unlike Orbit's empty state, which has one parameter per slot.
 */
@Composable
fun EmptyState(
    illustration: Painter? = null,
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    image: Painter? = null,
    icon: Painter? = null,
    artwork: Painter? = null,
    subtitle: String? = null,
    message: String? = null,
    text: String? = null,
    actions: BadgeSlot? = null,
    button: BadgeSlot? = null,
    primaryAction: BadgeSlot? = null,
    action: BadgeSlot? = null,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        (illustration ?: image ?: icon ?: artwork)?.let { Image(it, contentDescription = null) }
        Text(title, style = OrbitTheme.typography.title3, textAlign = TextAlign.Center)
        (description ?: subtitle ?: message ?: text)?.let {
            Text(it, textAlign = TextAlign.Center, emphasis = ContentEmphasis.Minor)
        }
        (actions ?: button ?: primaryAction ?: action)?.invoke()
    }
}

/**
 * Several names map to each slot and only the first non-null one is shown. For example, with both
 * confirmButton and primaryButton set, primaryButton never appears. Dismissal calls onDismiss,
 * else dismissPopup, else onDismissRequest. Orbit's dialog takes one parameter per slot.
 */
@Composable
fun Dialog(
    onDismissRequest: () -> Unit = {},
    title: BadgeSlot? = null,
    text: BadgeSlot? = null,
    confirmButton: BadgeSlot? = null,
    modifier: Modifier = Modifier,
    dismissButton: BadgeSlot? = null,
    illustration: BadgeSlot? = null,
    properties: DialogProperties = DialogProperties(),
    illustrationComposable: BadgeSlot? = null,
    subtitle: BadgeSlot? = null,
    content: BadgeSlot? = null,
    textContent: BadgeSlot? = null,
    buttons: BadgeSlot? = null,
    primaryButton: BadgeSlot? = null,
    primaryAction: BadgeSlot? = null,
    ctaPrimarySlot: BadgeSlot? = null,
    tertiaryButton: BadgeSlot? = null,
    ctaSecondarySlot: BadgeSlot? = null,
    onDismiss: (() -> Unit)? = null,
    dismissPopup: (() -> Unit)? = null,
) {
    androidx.compose.ui.window.Dialog(
        onDismissRequest = onDismiss ?: dismissPopup ?: onDismissRequest,
        properties = properties,
    ) {
        Surface(modifier = modifier, shape = OrbitTheme.shapes.large, color = OrbitTheme.colors.surface.main) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                (illustration ?: illustrationComposable)?.invoke()
                title?.let { ProvideMergedTextStyle(OrbitTheme.typography.title3) { it() } }
                (text ?: subtitle ?: content ?: textContent)?.let {
                    ProvideMergedTextStyle(OrbitTheme.typography.bodyNormal) { it() }
                }
                (confirmButton ?: buttons ?: primaryButton ?: primaryAction ?: ctaPrimarySlot)?.invoke()
                (dismissButton ?: tertiaryButton ?: ctaSecondarySlot)?.invoke()
            }
        }
    }
}
