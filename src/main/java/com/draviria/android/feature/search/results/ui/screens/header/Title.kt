/*
 * Builds the search results header title: a column with places above dates that scrolls
 * horizontally with faded edges. It switches with an animation between shimmer placeholders and
 * the real content. Only LoadingState.TravelParams counts as loading; every other state shows
 * places and dates.
 */
package com.draviria.android.feature.search.results.ui.screens.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.screens.controls.Dates
import com.draviria.android.feature.search.results.ui.screens.controls.LoadingDates
import com.draviria.android.feature.search.results.ui.viewmodel.LoadingState
import com.draviria.android.feature.search.travelparams.api.Location
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.ui.compose.extension.horizontalFadingEdge

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun Title(
    dates: ImmutableList<TravelStatus>,
    loadingState: LoadingState,
    places: ImmutableList<Location>,
    scrollState: ScrollState,
    travelType: TravelType
) {
    // The target is a Boolean, so the content animates only when the loading flag flips, not on
    // each LoadingState change. The caller's scrollState drives both horizontalScroll and
    // horizontalFadingEdge, so the fades follow the scroll offset.
    AnimatedContent(targetState = loadingState == LoadingState.TravelParams, label = "loading") { loading ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .horizontalFadingEdge(scrollState),
            verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // The placeholders follow the same order as the real rows, places and then dates,
            // inside the same spaced column.
            if (loading) {
                LoadingPlaces()
                LoadingDates()
            } else {
                Places(travelType, places)
                Dates(dates)
            }
        }
    }
}
