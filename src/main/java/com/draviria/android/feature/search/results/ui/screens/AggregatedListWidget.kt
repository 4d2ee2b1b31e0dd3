/*
 * Renders search results as a vertical list: a loading placeholder column, and a lazy list of
 * aggregated itineraries under a result-count banner. Both layouts carry the same test tag and
 * differ only in loading semantics. In the loaded list, the measured list height and the shared
 * scroll state are passed to every itinerary row. The first visible index drives paging, and
 * scroll direction is reported through ScrollListener.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.screens.banner.NumberOfResultsBanner
import com.draviria.android.feature.search.results.ui.screens.banner.NumberOfResultsLoadingBanner
import com.draviria.android.feature.search.results.ui.screens.controls.ScrollDirection
import com.draviria.android.feature.search.results.ui.screens.controls.ScrollListener
import com.draviria.android.feature.search.results.ui.screens.controls.paging
import com.draviria.android.feature.search.results.ui.screens.itinerary.AggregatedItinerary
import com.draviria.android.feature.search.results.ui.screens.itinerary.LoadingAggregatedItinerary
import com.draviria.android.feature.search.ui.semantics.loadingSemantics
import com.draviria.android.feature.travelitinerary.domain.AggregatedItinerary as DomainAggregatedItinerary

import kotlinx.collections.immutable.ImmutableList

/**
 * Static skeleton with fixed padding and spacing that match the loaded list, so swapping to the
 * real list keeps the layout in place.
 */
@Composable
fun LoadingAggregatedListWidget() {

	Column(
		modifier = Modifier
			.fillMaxSize()
			.padding(16.dp)
			.loadingSemantics(true)
			.testTag("AggregatedListTag"),
		horizontalAlignment = Alignment.Start,
		verticalArrangement = Arrangement.spacedBy(12.dp)
	) {
		NumberOfResultsLoadingBanner()
		repeat(8) { LoadingAggregatedItinerary() }
	}
}

@Composable
internal fun AggregatedListWidget(
	itineraries: ImmutableList<DomainAggregatedItinerary>,
	numberOfResults: Int,
	onClick: (itinerary: DomainAggregatedItinerary, index: Int) -> Unit,
	onNextPageRequired: () -> Unit,
	onScroll: (direction: ScrollDirection) -> Unit
) {

	// Holds the LazyColumn height in pixels from onSizeChanged, and stays 0 until the first layout
	// pass.
	val listHeight = remember { mutableIntStateOf(0) }
	val listState = rememberLazyListState()

	// derivedStateOf only changes when the first visible index changes, so pixel-level scrolling
	// inside one item does not restart the paging effect.
	val scrollPosition by remember { derivedStateOf { listState.firstVisibleItemIndex } }
	com.draviria.android.feature.search.results.ui.screens.controls.ScrollListener(listState = listState, onScroll = onScroll)

	// Restarts whenever the list grows or the top item changes. Because the banner is item 0, the
	// index is 1 when the first itinerary is at the top.
	LaunchedEffect(itineraries.size, scrollPosition) {
		paging(itineraries.size, scrollPosition, onNextPageRequired)
	}

	LazyColumn(
		modifier = Modifier
			.fillMaxSize()
			.onSizeChanged { listHeight.intValue = it.height }
			.loadingSemantics(false)
			.testTag("AggregatedListTag"),
		state = listState,
		contentPadding = PaddingValues(16.dp),
		verticalArrangement = Arrangement.spacedBy(12.dp)
	) {
		// The banner occupies lazy index 0, which offsets every itinerary's list index by one.
		item { NumberOfResultsBanner(true, numberOfResults) }

		// Keys must be unique, so a repeated uniqueId fails. The index passed to onClick is the
		// position within itineraries, not within the lazy list.
		itemsIndexed(
			items = itineraries,
			key = { _, item -> item.uniqueId }
		) { index, itinerary ->
			AggregatedItinerary(itinerary, listHeight.intValue, listState) { onClick(itinerary, index) }
		}
	}
}
