/*
 * Renders a list of itinerary badges as an Orbit badge list, choosing the small or regular
 * container from the small flag. Each badge becomes one row whose item variant follows its kind.
 * The row body shows the label as clickable annotated text, highlighted against the kind's
 * background tint when needed. When the badge has an original label, that label follows
 * underneath, struck through. Tooltip tags in both labels are rewritten to applink1 tags, whose
 * click handler forwards badge.tooltip to onTooltipClick, while ordinary links go to onLinkClick.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.movableContentWithReceiverOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.itinerary.api.Badge
import com.draviria.android.feature.itinerary.ui.extensions.bgTint
import com.draviria.android.feature.itinerary.ui.extensions.iconTint
import com.draviria.android.feature.itinerary.ui.extensions.painter
import com.draviria.android.shared.ui.compose.controls.AnnotatedClickableText

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeList
import kiwi.orbit.compose.ui.controls.BadgeListItemCritical
import kiwi.orbit.compose.ui.controls.BadgeListItemInfo
import kiwi.orbit.compose.ui.controls.BadgeListItemNeutral
import kiwi.orbit.compose.ui.controls.BadgeListItemSuccess
import kiwi.orbit.compose.ui.controls.BadgeListItemWarning
import kiwi.orbit.compose.ui.controls.BadgeListSmall
import kiwi.orbit.compose.ui.foundation.LocalTextStyle
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.contentColorFor

import kotlinx.collections.immutable.ImmutableList

@Composable
public fun ItineraryBadgeList(
    badges: ImmutableList<Badge>,
    onLinkClick: (String, String) -> Unit,
    onTooltipClick: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
    small: Boolean = false,
    contentEmphasis: ContentEmphasis = ContentEmphasis.Normal,
) {
    // An empty list emits nothing, so no container is drawn and the modifier is not applied.
    if (badges.isEmpty()) return

    // The rows are built once, in list order, so the same content can be passed to whichever
    // container is chosen below.
    val content = movableContentWithReceiverOf<ColumnScope> {
        badges.forEach { badge ->
            BadgeRow(
                badge = badge,
                onLinkClick = onLinkClick,
                onTooltipClick = onTooltipClick,
            )
        }
    }

    // Only the small container gets an explicit 2.dp gap between rows; the regular one keeps its
    // own default arrangement.
    if (small) {
        BadgeListSmall(
            modifier = modifier,
            contentEmphasis = contentEmphasis,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            content = content
        )
    } else {
        BadgeList(
            modifier = modifier,
            contentEmphasis = contentEmphasis,
            content = content
        )
    }
}

@Composable
private fun BadgeRow(
    badge: Badge,
    onLinkClick: (String, String) -> Unit,
    onTooltipClick: (List<String>) -> Unit,
) {
    // Highlighting applies when an original label exists, as with a discounted label shown above
    // its struck-through original. It also applies when forcedHighlight is set without any
    // original label.
    val isLabelHighlighted = badge.originalLabel != null || badge.forcedHighlight
    val bodyContent = movableContentOf {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The highlight colours come from the badge kind, with contentColorFor picking the
            // text colour that goes on that tint.
            val bgTint = badge.kind.bgTint
            val contentColor = contentColorFor(color = bgTint)
            // Keyed on all three inputs, so the span style is rebuilt only when one of them
            // changes. A null style leaves the label unhighlighted.
            val highlightStyle = remember(isLabelHighlighted, bgTint, contentColor) {
                if (isLabelHighlighted) {
                    SpanStyle(
                        color = contentColor,
                        fontWeight = FontWeight.Medium,
                        background = bgTint
                    )
                } else null
            }
            val label = badge.label
            // Every occurrence of "tooltip>" is replaced, so both the opening and closing tags
            // change, for example "<tooltip>x</tooltip>" becomes "<applink1>x</applink1>". Links
            // take the content colour when highlighted so they stay readable on the tint.
            AnnotatedClickableText(
                text = label.replace("tooltip>", "applink1>"),
                onAppLinkClick = { onTooltipClick(badge.tooltip) },
                onLinkClick = { url, text ->
                    onLinkClick(url, text)
                },
                linkColor = if (isLabelHighlighted) contentColor else OrbitTheme.colors.content.normal,
                spanStyle = highlightStyle,
            )

            // The original label uses the minor colour with a line-through. Its links get
            // Color.Unspecified rather than a link colour, and its tooltip tags are rewritten the
            // same way as the main label's.
            badge.originalLabel?.let { originalLabel ->
                val originalPriceTextStyle = LocalTextStyle.current.copy(
                    color = OrbitTheme.colors.content.minor,
                    textDecoration = TextDecoration.LineThrough
                )
                AnnotatedClickableText(
                    text = originalLabel.replace("tooltip>", "applink1>"),
                    onAppLinkClick = { onTooltipClick(badge.tooltip) },
                    onLinkClick = { url, title ->
                        onLinkClick(url, title)
                    },
                    linkColor = Color.Unspecified,
                    style = originalPriceTextStyle,
                )
            }
        }
    }

    // Default and Neutral share the neutral item. Every branch passes the same icon painter and
    // body, so only the item variant differs by kind.
    when (badge.kind) {
        Badge.Kind.Default,
        Badge.Kind.Neutral,
        -> BadgeListItemNeutral(
            icon = badge.icon.painter,
            body = bodyContent,
        )

        Badge.Kind.Info -> BadgeListItemInfo(
            icon = badge.icon.painter,
            body = bodyContent,
        )

        Badge.Kind.Warning -> BadgeListItemWarning(
            icon = badge.icon.painter,
            body = bodyContent,
        )

        Badge.Kind.Critical -> BadgeListItemCritical(
            icon = badge.icon.painter,
            body = bodyContent,
        )

        Badge.Kind.Success -> BadgeListItemSuccess(
            icon = badge.icon.painter,
            body = bodyContent,
        )
    }
}
