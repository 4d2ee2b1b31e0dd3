/*
 * Shows the co-traveler detail phone label string as one Orbit Text, resolved from string
 * resources for the current locale.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun TravelerDetailPhoneLabel() {
    Text(stringResource(R.string.mobile_saved_traveler_co_traveler_detail_label_phone))
}
