/*
 * Draws Orbit's close icon with minor emphasis and a localized content description.
 */
package com.draviria.android.feature.notification.banner.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.foundation.ContentEmphasis

@Composable
internal fun NotificationBannerCloseIcon() {
    Icon(
        Icons.Close,
        contentDescription = stringResource(id = R.string.common_close),
        emphasis = ContentEmphasis.Minor,
    )
}
