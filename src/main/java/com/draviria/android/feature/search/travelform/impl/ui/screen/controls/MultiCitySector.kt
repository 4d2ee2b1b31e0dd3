/*
 * Renders one leg of a multi-city trip search form: a numbered title row with an optional delete
 * action, followed by from, to and date fields read from a TravelParamsSector. The composables
 * hold no state of their own. Each tap becomes a MultiCityEvent that carries sectorIndex and is
 * passed to onMultiCityEvent, so the caller decides what changes. The same index drives both the
 * displayed trip number and the event payloads.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.base.R as SearchBaseR
import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.ui.event.MultiCityEvent
import com.draviria.android.feature.search.travelform.impl.ui.extension.toTravelFormStringValue
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.ui.forms.FormField
import com.draviria.android.shared.base.R as CoreBaseR
import com.draviria.android.shared.ui.compose.extension.resolveToString

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Text

/**
 * Each lambda below captures sectorIndex, so a single onMultiCityEvent handler can tell which
 * sector was tapped. The test tags are fixed strings, so every sector on screen repeats them, and
 * tests must narrow by sector to find one field.
 */
@Composable
internal fun MultiCitySector(
    sector: TravelParamsSector,
    sectorIndex: Int,
    isLoading: Boolean,
    isDeleteButtonVisible: Boolean,
    onMultiCityEvent: (MultiCityEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The delete click is wrapped here so that TitleRow only needs a plain callback and does
        // not depend on MultiCityEvent.
        TitleRow(
            isDeleteButtonVisible = isDeleteButtonVisible,
            sectorIndex = sectorIndex,
            onDeleteClick = { onMultiCityEvent(MultiCityEvent.OnDeleteClick(sectorIndex)) }
        )

        // From
        FormField(
            Icons.AirplaneTakeoff,
            stringResource(SearchBaseR.string.form_search_from),
            sector.departure.format(),
            { onMultiCityEvent(MultiCityEvent.OnFromClick(sectorIndex)) },
            Modifier
                .fillMaxWidth()
                .testTag("FromLocationTag"),
            isLoading
        )

        // To
        FormField(
            Icons.AirplaneLanding,
            stringResource(SearchBaseR.string.form_search_to),
            sector.destination.format(),
            { onMultiCityEvent(MultiCityEvent.OnToClick(sectorIndex)) },
            Modifier
                .fillMaxWidth()
                .testTag("ToLocationTag"),
            isLoading
        )

        // Date
        FormField(
            Icons.Calendar,
            stringResource(R.string.form_search_date),
            sector.departureStatus.toTravelFormStringValue().resolveToString(),
            { onMultiCityEvent(MultiCityEvent.OnDateClick(sectorIndex)) },
            Modifier
                .fillMaxWidth()
                .testTag(tag = "DepartureDateTag"),
            isLoading
        )
    }
}

/**
 * Shows the trip number and, when allowed, a delete link aligned to the right end of the same row.
 */
@Composable
private fun TitleRow(
    isDeleteButtonVisible: Boolean,
    sectorIndex: Int,
    onDeleteClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // sectorIndex is zero-based and plus(1) converts it for display. For example, index 0
        // fills the format argument with 1 and index 2 with 3. weight(1f) lets the title take the
        // remaining width, which pushes the delete link to the end.
        Text(
            text = stringResource(
                id = R.string.mobile_search_search_form_multicity_trip_number,
                sectorIndex.plus(1)
            ),
            modifier = Modifier
                .weight(1f)
                .testTag("MultiCityTripNumberTag"),
            style = OrbitTheme.typography.bodyLargeBold
        )

        // Fades the delete link in and out instead of toggling it abruptly. Once the fade-out
        // finishes, the link leaves the composition and no longer takes up space in the row.
        AnimatedVisibility(
            visible = isDeleteButtonVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ButtonTextLinkPrimary(
                text = stringResource(CoreBaseR.string.common_delete),
                onClick = onDeleteClick,
                modifier = Modifier.testTag(tag = "MultiCityDeleteDestinationButtonTag")
            )
        }
    }
}
