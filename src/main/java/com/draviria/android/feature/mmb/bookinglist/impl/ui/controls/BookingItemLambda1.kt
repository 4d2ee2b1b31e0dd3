/*
 * Shows the label for a confirmed booking that has been travelled; as a RowScope extension it can
 * only be called inside a Row's content.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.shared.base.R

import kiwi.orbit.compose.ui.controls.Text

@Composable
@Suppress("FunctionName")
internal fun RowScope.BookingItemLambda1() {
    // The string comes from the shared base module's R, not the feature's, so the resource has to
    // exist there for this to compile.
    Text(
        text = stringResource(R.string.mobile_mmb_booking_state_confirmed_travelled)
    )
}
