/*
 * Supplies badge content as a composable lambda with a RowScope receiver, which shows the
 * localized change-in-progress booking status label as text.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.shared.base.R

import kiwi.orbit.compose.ui.controls.Text

internal val badgeInfoSubtleChangeInProgress: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.mobile_mmb_bookings_display_status_label_change_in_progress))
}
