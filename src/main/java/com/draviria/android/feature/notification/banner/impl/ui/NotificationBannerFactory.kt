/*
 * Implements the banner factory interface as a thin adapter: each of its two composables hands
 * every argument, unchanged and by name, to a matching banner composable.
 */
package com.draviria.android.feature.notification.banner.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.draviria.android.feature.notification.banner.api.ui.INotificationBannerFactory

class NotificationBannerFactory : INotificationBannerFactory {

    @Composable
    override fun NotificationPermissionBanner(
        onAllowClick: () -> Unit,
        onDismissClick: (() -> Unit)?,
        modifier: Modifier,
        elevation: Dp,
        shape: Shape,
    ) {
        // The nullable dismiss callback is passed on as is, with null forwarded unchanged.
        NotificationBanner(
            onAllowClick = onAllowClick,
            onDismissClick = onDismissClick,
            modifier = modifier,
            elevation = elevation,
            shape = shape,
        )
    }

    @Composable
    override fun SimpleNotificationPermissionBanner(
        message: String,
        onAllowClick: () -> Unit,
        modifier: Modifier,
    ) {
        // Named arguments keep message bound correctly even though it comes last here and first in
        // the override's parameter list.
        SimpleNotificationBanner(
            onAllowClick = onAllowClick,
            modifier = modifier,
            message = message
        )
    }
}
