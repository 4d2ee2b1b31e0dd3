/*
 * Shows the edit traveler alert description string as one Orbit Text, and its ColumnScope receiver
 * means it can only be called inside Column-scoped content.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ColumnScope.EditTravelerAlertDescription() {
    Text(stringResource(R.string.mobile_saved_cotraveler_edit_traveler_alert_description))
}
