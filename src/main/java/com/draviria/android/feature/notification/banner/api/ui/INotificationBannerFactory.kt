package com.draviria.android.feature.notification.banner.api.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

interface INotificationBannerFactory {

    /**
     * No parameter has a default, so every caller must pass modifier, elevation and shape
     * explicitly.
     */
    @Composable
    fun NotificationPermissionBanner(
        onEnableClick: () -> Unit,
        onCloseClick: (() -> Unit)?,
        modifier: Modifier,
        elevation: Dp,
        shape: Shape,
    )

    @Composable
    fun SimpleNotificationPermissionBanner(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
    )
}
