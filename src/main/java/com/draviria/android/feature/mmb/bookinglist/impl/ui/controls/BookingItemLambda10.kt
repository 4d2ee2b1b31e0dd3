/*
 * Shows the locked booking status label as text; the RowScope receiver limits calls to a Row's
 * content lambda.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.shared.base.R

import kiwi.orbit.compose.ui.controls.Text

@Composable
@Suppress("FunctionName")
internal fun RowScope.BookingItemLambda10() {
    // No modifier is passed, so the Text takes its natural width within the Row.
    Text(
        text = stringResource(R.string.mobile_mmb_bookings_display_status_label_locked)
    )
}
