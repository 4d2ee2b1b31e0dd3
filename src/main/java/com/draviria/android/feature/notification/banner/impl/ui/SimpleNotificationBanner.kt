/*
 * Lays out the message above a full-width subtle button that uses the shared turn-on label. A tap
 * only calls onAllowClick; asking for the permission is left to the caller.
 */
package com.draviria.android.feature.notification.banner.impl.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Text

/**
 * A plain banner: the caller's message and a button that asks to turn notifications on.
 */
@Composable
fun SimpleNotificationBanner(
    message: String,
    onAllowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag sits before the padding, so the tagged area includes the padding.
    Column(modifier = modifier.testTag("simple_notification_banner").padding(16.dp)) {
        Text(message)
        ButtonPrimarySubtle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .testTag("turn_on_notifications_button"),
            onClick = onAllowClick
        ) {
            NotificationBannerTurnOnButtonText()
        }
    }
}
