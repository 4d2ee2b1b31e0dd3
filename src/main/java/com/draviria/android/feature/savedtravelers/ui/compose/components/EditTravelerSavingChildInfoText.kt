/*
 * Shows the consent text about saving a child's information as one Orbit Text within a
 * ColumnScope, read from string resources.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ColumnScope.EditTravelerSavingChildInfoText() {
    Text(stringResource(R.string.mobile_booking_add_traveler_text_consent_saving_childs_info))
}
