/*
 * Renders a card asking the user to turn on notifications, with a title and body text beside an
 * illustration and a full-width allow button below. NotificationBanner builds the card and hands
 * the optional close icon to DismissButton, which draws nothing when the dismiss callback is null.
 * Test tags on the card and on both buttons let UI tests find them.
 */
package com.draviria.android.feature.notification.banner.impl.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.notificationbanner.impl.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.IconButton
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text

/**
 * The caller's modifier is applied only to the outer card. Elevation and shape default to the
 * theme's first elevation level and its normal shape.
 */
@Composable
fun NotificationBanner(
    onAllowClick: () -> Unit,
    onDismissClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    elevation: Dp = OrbitTheme.elevations.level1,
    shape: Shape = OrbitTheme.shapes.normal,
) {
    SurfaceCard(
        modifier = modifier.testTag("notification_banner"),
        shape = shape,
        elevation = elevation
    ) {
        // Passing null for onDismissClick leaves out the close icon entirely, so the user cannot
        // close the banner from the card.
        DismissButton(onDismissClick)
        Column(modifier = Modifier.padding(16.dp)) {
            // IntrinsicSize.Min sizes the row to the tallest minimum height among its children, so
            // the text column and the illustration share one height.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the text column all the width left after the image takes its
                // fixed 86dp plus padding.
                Column(modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.mobile_core_notifications_banner_title_turn_on_notifications), style = OrbitTheme.typography.title4)
                    // This is the only weighted child in its column, so the body text takes
                    // whatever height the title leaves.
                    Text(
                        stringResource(R.string.mobile_core_notifications_banner_text_dont_miss_your_updates),
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .weight(2f)
                    )
                }
                // The image is decorative, so its content description is null.
                Image(
                    Illustrations.WomanWithPhone,
                    null,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .width(86.dp),
                    alignment = Alignment.CenterEnd
                )
            }
            Spacer(Modifier.size(16.dp))
            ButtonPrimarySubtle(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("turn_on_notifications_button"),
                onClick = onAllowClick
            ) {
                Text(text = stringResource(id = R.string.mobile_core_notifications_banner_button_allow))
            }
        }
    }
}

@Composable
private fun DismissButton(onDismissClick: (() -> Unit)?) {
    // Returning early emits no layout at all, so no space is reserved for the icon.
    if (onDismissClick == null) return

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // align(TopEnd) overrides the box's TopStart alignment for this child, which places the
        // icon in the top end corner.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp)
                .testTag("dismiss_notification_banner_button"),
            onClick = { onDismissClick() }
        ) {
            Icon(painter = Icons.Close, contentDescription = null)
        }
    }
}
