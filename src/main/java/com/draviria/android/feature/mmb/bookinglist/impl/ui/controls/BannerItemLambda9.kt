/*
 * Shows the booking list's explore title as one text element, taken from this feature module's own
 * string resources.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.mmb.bookinglist.impl.R

import kiwi.orbit.compose.ui.controls.Text

@Composable
@Suppress("FunctionName")
internal fun BannerItemLambda9() {
    // stringResource needs an active composition, so this can only run from composable code.
    Text(
        text = stringResource(R.string.mobile_mmb_booking_list_explore_title)
    )
}
