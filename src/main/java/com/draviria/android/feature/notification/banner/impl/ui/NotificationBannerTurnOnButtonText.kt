/*
 * Provides the localized label for the banner's turn-on-notifications button.
 */
package com.draviria.android.feature.notification.banner.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.notificationbanner.impl.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun RowScope.NotificationBannerTurnOnButtonText() {
    Text(stringResource(R.string.mobile_core_notifications_banner_button_turn_on_notifications))
}
