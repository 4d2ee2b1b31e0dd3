package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * In the co-traveller flow, tells that the fellow traveller cannot edit the details shared with
 * them; nothing otherwise.
 */
@Composable
internal fun CoTravelerFellowTravelerCantEditNote(isVisible: Boolean) {
    if (isVisible) {
        Text(stringResource(R.string.mobile_booking_co_traveler_sharing_details_text_fellow_traveler_cant_edit))
    }
}
