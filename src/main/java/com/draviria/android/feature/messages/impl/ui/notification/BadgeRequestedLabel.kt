/*
 * Holds the label text for the requested badge state as a composable lambda value.
 */
package com.draviria.android.feature.messages.impl.ui.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.messages.impl.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Same shape as the other badge labels, so they can be swapped in one slot.
 */
internal val badgeRequestedLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_core_notification_badge_requested))
}
