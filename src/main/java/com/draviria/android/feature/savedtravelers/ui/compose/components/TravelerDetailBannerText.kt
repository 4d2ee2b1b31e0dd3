/*
 * Shows the co-traveler detail banner label string as one Orbit Text; the ColumnScope receiver
 * limits it to Column-scoped content.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.savedtravelers.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ColumnScope.TravelerDetailBannerText() {
    Text(stringResource(R.string.mobile_saved_traveler_co_traveler_detail_label_banner))
}
