/*
 * Shows one Orbit Text holding the co-traveler sharing details title string, resolved through
 * stringResource so it follows the current locale.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun CoTravelersSharedDetailsTitle() {
    Text(
        stringResource(R.string.mobile_booking_co_traveler_sharing_details_title),
    )
}
