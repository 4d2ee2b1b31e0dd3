/*
 * Renders a stopover badge: Stopovers shows a subtle info badge for zero stopovers and otherwise a
 * neutral badge whose text joins a stopover count with an optional airport-change note, with test
 * tags telling direct, single-stop and multiple-stop badges apart.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.travelitinerary.domain.TravelSector

import kiwi.orbit.compose.ui.controls.BadgeInfoSubtle
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun Stopovers(numberOfStopovers: Int, transportChange: TravelSector.TransportChange) {
    // Only exactly zero counts as direct; every other value, negatives included, goes to
    // MultipleStopovers.
    when (numberOfStopovers) {
        0 -> Direct()
        else -> MultipleStopovers(numberOfStopovers, transportChange)
    }
}

@Composable
private fun Direct() = BadgeInfoSubtle(
    modifier = Modifier.testTag("Direct"),
) {
    Text(stringResource(R.string.mobile_search_results_direct))
}

@Composable
private fun MultipleStopovers(numberOfStopovers: Int, change: TravelSector.TransportChange) {
    // A count of 1 uses the singular string with no argument; 3 is passed into the plural format
    // string.
    val stopoverText = when (numberOfStopovers == 1) {
        true -> stringResource(R.string.mobile_search_results_sector_one_stopover)
        false -> stringResource(R.string.mobile_search_results_sector_stopovers, numberOfStopovers)
    }
    val changeText = when (change) {
        // None yields no suffix, so the badge shows only the stopover text.
        TravelSector.TransportChange.None -> null
        TravelSector.TransportChange.Airport -> stringResource(R.string.mobile_search_results_sector_change_airport)
    }
    val description = when (numberOfStopovers == 1) {
        true -> "SingleStop"
        false -> "MultipleStops"
    }
    BadgeNeutral(
        modifier = Modifier.testTag(description),
    ) {
        Text(
            text = buildString {
                append(stopoverText)
                // With one stopover and Airport, the text is the stopover string, a separator dot,
                // then the airport string.
                changeText?.let { change ->
                    append(" \u2219 ")
                    append(change)
                }
            }
        )
    }
}
