/*
 * Renders a small header row for a travel sector with two optional parts: the localized departure
 * date of its first segment, and an inbound or outbound label. When both parts are shown, a middle
 * dot separates them. Title provides minor content emphasis and the small body text style through
 * composition locals, so the private Date and SectorType texts pick up that styling without
 * setting it themselves.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.travelitinerary.domain.TravelSector
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DateStyle

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalTextStyle

@Composable
fun Title(
    sector: TravelSector,
    showDate: Boolean,
    showSectorType: Boolean,
    modifier: Modifier = Modifier
) {
    // The provided locals reach every Text inside this block, including those in Date and
    // SectorType.
    CompositionLocalProvider(
        LocalContentEmphasis provides ContentEmphasis.Minor,
        LocalTextStyle provides OrbitTheme.typography.bodySmall
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (showDate) {
                Date(sector)
            }

            // The dot appears only when both items are present, so a single item never gets a
            // dangling separator.
            if (showDate && showSectorType) {
                Text("·")
            }

            if (showSectorType) {
                SectorType(sector)
            }
        }
    }
}

@Composable
private fun Date(sector: TravelSector) {
    // Keyed on sector, so the date is recomputed only when a different sector is passed; first()
    // throws if the sector has no segments.
    val date = remember(sector) { sector.segments.first().departure.time.date }
    Text(date.formatLocalized(DateStyle.ItineraryPresent), modifier = Modifier.testTag("Date"))
}

@Composable
private fun SectorType(sector: TravelSector) {
    // isReturn true picks the inbound label and false picks the outbound one; the two strings come
    // from different resource classes.
    if (sector.isReturn) {
        Text(
            stringResource(R.string.mobile_search_results_sector_inbound),
            modifier = Modifier.testTag("Inbound")
        )
    } else {
        Text(
            stringResource(com.draviria.android.shared.base.R.string.result_outbound),
            modifier = Modifier.testTag("Outbound")
        )
    }
}
