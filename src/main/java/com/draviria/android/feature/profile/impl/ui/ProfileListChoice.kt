/*
 * Renders a full-width, tappable profile row with a leading icon, a one-line title, an optional
 * subtitle, and a trailing badge followed by a forward chevron. Two convenience overloads build
 * the badge from a nullable count or a nullable string. They pass it to the slot-based overload,
 * which lays everything out in a ListChoice. When the badge value changes it cross-fades, and a
 * null value shows nothing.
 */
package com.draviria.android.feature.profile.impl.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun ProfileListChoice(
    icon: Painter,
    title: String,
    notificationCount: Int?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: () -> Unit
) {
    // The badge cross-fades on change. The new value fades in from 0 to 300 ms, while the old one
    // waits 100 ms and then fades out by 300 ms, so both finish together. Going from 3 to null
    // fades the 3 out and leaves an empty slot.
    ProfileListChoice(
        icon = icon,
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        badge = {
            AnimatedContent(
                targetState = notificationCount,
                transitionSpec = {
                    fadeIn(animationSpec = tween(300, delayMillis = 0), initialAlpha = 0f) togetherWith
                        fadeOut(animationSpec = tween(200, delayMillis = 100), targetAlpha = 0f)
                }
            ) { value ->
                if (value != null) {
                    // A count of 0 still shows "0"; only null hides the badge.
                    Text(text = value.toString())
                }
            }
        },
        onClick = onClick
    )
}

/**
 * Works like the count overload, but the badge shows the given text unchanged.
 */
@Composable
fun ProfileListChoice(
    icon: Painter,
    title: String,
    badgeText: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: () -> Unit
) {
    ProfileListChoice(
        icon = icon,
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        badge = {
            AnimatedContent(
                targetState = badgeText,
                transitionSpec = {
                    fadeIn(animationSpec = tween(300, delayMillis = 0), initialAlpha = 0f) togetherWith
                        fadeOut(animationSpec = tween(200, delayMillis = 100), targetAlpha = 0f)
                }
            ) { value ->
                if (value != null) {
                    Text(text = value)
                }
            }
        },
        onClick = onClick
    )
}

/**
 * The other two overloads delegate here. The badge defaults to an empty slot, so only the chevron
 * appears at the end.
 */
@Composable
fun ProfileListChoice(
    icon: Painter,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    badge: @Composable () -> Unit = {},
    onClick: () -> Unit
) {
    // fillMaxWidth is applied after the caller's modifier, so the row fills the available width
    // unless that modifier already fixes its size.
    ListChoice(
        modifier = modifier.fillMaxWidth(),
        icon = {
            Icon(
                painter = icon,
                contentDescription = null,
            )
        },
        title = {
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        description = {
            if (subtitle != null) {
                Text(text = subtitle)
            }
        },
        trailingIcon = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The badge sits to the left of the chevron with 8 dp between them, and both are
                // vertically centered.
                badge()
                // Both icons pass a null contentDescription, so accessibility services skip them
                // and announce the row by its text.
                Icon(painter = Icons.ChevronForward, contentDescription = null)
            }
        },
        withSeparator = false,
        onClick = onClick
    )
}
