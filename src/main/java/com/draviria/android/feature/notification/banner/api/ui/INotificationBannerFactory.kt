/*
 * Declares a contract for building notification permission banners as composables. Callers pass
 * the click callbacks and modifier, and the implementation draws the banner.
 */
package com.draviria.android.feature.notification.banner.api.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

interface INotificationBannerFactory {

    @Composable
    fun NotificationPermissionBanner(
        onAllowClick: () -> Unit,
        onDismissClick: (() -> Unit)?,
        modifier: Modifier,
        elevation: Dp,
        shape: Shape,
    )

    /**
     * Unlike the first method, this one takes a message string from the caller and has no dismiss
     * callback, elevation or shape parameters.
     */
    @Composable
    fun SimpleNotificationPermissionBanner(
        message: String,
        onAllowClick: () -> Unit,
        modifier: Modifier,
    )
}
