/*
 * Shows the as-in-passport hint string as one Orbit Text, resolved through stringResource for the
 * current locale.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun EditTravelerPassportHint() {
    Text(stringResource(R.string.mobile_saved_traveler_add_traveler_hint_as_in_passport))
}
