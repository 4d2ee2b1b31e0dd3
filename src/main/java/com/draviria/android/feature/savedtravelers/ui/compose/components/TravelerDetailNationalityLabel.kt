/*
 * Shows the nationality label as Orbit Text; it reads the same string resource as
 * EditTravelerNationalityLabel, so both change together.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun TravelerDetailNationalityLabel() {
    Text(stringResource(R.string.mobile_saved_traveler_add_traveler_label_nationality))
}
