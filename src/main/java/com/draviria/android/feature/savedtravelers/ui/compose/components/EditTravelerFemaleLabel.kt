/*
 * Shows the female option label for the traveler gender switch as one Orbit Text.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun EditTravelerFemaleLabel() {
    // The test tag gives UI tests a fixed handle on this label, so any test that looks it up must
    // use the same string.
    Text(
        text = stringResource(R.string.mobile_saved_traveler_add_traveler_button_female),
        modifier = Modifier.testTag("edit_traveler_gender_switch_female"),
    )
}
