/*
 * Shows the privacy laws and regulations text for co-travelers as one Orbit Text, callable only
 * within a ColumnScope and resolved from string resources at composition.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ColumnScope.EditTravelerPrivacyLawsText() {
    Text(
        text = stringResource(
            R.string.mobile_booking_edit_traveler_co_traveler_text_privacy_laws_and_regulations,
        ),
    )
}
