package com.draviria.android.feature.notification.banner.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * No-op callbacks and a plain Modifier, so clicks here do nothing.
 */
@Composable
private fun NotificationBannerPreview() {
    NotificationBanner(
        onEnableClick = {},
        onCloseClick = {},
        modifier = Modifier,
    )
}
