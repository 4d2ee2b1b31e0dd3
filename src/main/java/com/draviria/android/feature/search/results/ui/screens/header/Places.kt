/*
 * Draws the places row of the search results header: a shimmer placeholder bar while loading, and
 * otherwise each location as title-styled text. Places walks the locations in order and puts a
 * travel-type icon before every entry but the first, so n locations give n−1 icons.
 */
package com.draviria.android.feature.search.results.ui.screens.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.screens.controls.TravelTypeIcon
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.Location
import com.draviria.android.feature.search.ui.extensions.format
import com.draviria.android.feature.search.ui.semantics.loadingSemantics
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.ui.compose.extension.shimmer

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun LoadingPlaces() {
    // A fixed 200×16 dp shimmer block stands in for the places text, and
    // loadingSemantics(isLoading = true) marks it as loading.
    Spacer(
        modifier = Modifier
            .size(200.dp, 16.dp)
            .shimmer()
            .loadingSemantics(isLoading = true)
    )
}

@Composable
internal fun Places(travelType: TravelType, locations: ImmutableList<Location>) {
    ProvideMergedTextStyle(OrbitTheme.typography.title4) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example: locations A, B, C render as A, icon, B, icon, C. An empty list renders an
            // empty row.
            locations.forEachIndexed { index, location ->
                if (index > 0) {
                    TravelTypeIcon(travelType)
                }

                // Only index 0 gets DeparturePlaceTag. Every later location, intermediate ones
                // included, gets ArrivalPlaceTag, so a list of more than two locations has several
                // nodes with that tag.
                Text(
                    when (location) {
                        is Departure -> location.format()
                        is Destination -> location.format()
                    },
                    modifier = Modifier.testTag(
                        tag = if (index == 0) "DeparturePlaceTag" else "ArrivalPlaceTag"
                    )
                )
            }
        }
    }
}
