/*
 * Shows the contact details country label string as one Orbit Text, resolved from string resources
 * for the current locale.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun EditTravelerContactCountryLabel() {
    Text(stringResource(R.string.mobile_saved_traveler_edit_traveler_contact_details_label_country))
}
