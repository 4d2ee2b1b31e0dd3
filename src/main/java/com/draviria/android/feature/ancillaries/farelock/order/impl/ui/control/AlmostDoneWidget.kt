/*
 * Renders the "almost done" step of the fare lock order: a title3 heading, then InfoItems for the
 * given offer, stacked in a column with 16 dp top padding and 16 dp between children.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.impl.R

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun AlmostDoneWidget(fareLockOffer: FareLockOffer) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            stringResource(R.string.mobile_ancillaries_farelock_almost_done_title),
            style = OrbitTheme.typography.title3
        )
        // The offer is handed on unchanged, so this widget reads none of its fields itself.
        InfoItems(fareLockOffer = fareLockOffer)
    }
}
