/*
 * Renders the classic search-results list in two states. The loading state is a placeholder
 * column. The loaded state is a LazyColumn with a results-count header, followed by itineraries
 * that have banners slotted in at fixed positions. The outer ClassicListWidget owns paging and
 * unseen-item highlighting. The inner one merges banners and itineraries with combine, reports the
 * merged list back through onCombinedItems, and measures sample content before laying out rows.
 * Each report updates the highlighter and a size counter; that counter and the first visible index
 * restart a paging effect that may emit NextPageRequired.
 */
package com.draviria.android.feature.search.results.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.adapter.TravelResultViewHolder
import com.draviria.android.feature.search.results.ui.adapter.UnseenItemsHighlighter
import com.draviria.android.feature.search.results.ui.banner.model.AddCabinBagsOldBanner
import com.draviria.android.feature.search.results.ui.banner.model.FeedbackBanner
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.banner.model.PriceAlertBanner
import com.draviria.android.feature.search.results.ui.screens.banner.BannerEvent
import com.draviria.android.feature.search.results.ui.screens.banner.Banners
import com.draviria.android.feature.search.results.ui.screens.banner.NumberOfResultsBanner
import com.draviria.android.feature.search.results.ui.screens.banner.NumberOfResultsLoadingBanner
import com.draviria.android.feature.search.results.ui.screens.banner.getKey
import com.draviria.android.feature.search.results.ui.screens.controls.paging
import com.draviria.android.feature.search.results.ui.screens.itinerary.ArrivalTime
import com.draviria.android.feature.search.results.ui.screens.itinerary.ClassicItinerary
import com.draviria.android.feature.search.results.ui.screens.itinerary.Duration
import com.draviria.android.feature.search.results.ui.screens.itinerary.ItineraryEvent
import com.draviria.android.feature.search.results.ui.screens.itinerary.ItineraryParams
import com.draviria.android.feature.search.results.ui.screens.itinerary.LoadingClassicItinerary
import com.draviria.android.feature.search.results.ui.screens.itinerary.MeasurementLayout
import com.draviria.android.feature.search.results.ui.screens.itinerary.Vehicles
import com.draviria.android.feature.search.results.ui.screens.preview.getOneWayItinerary
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel.UiState.LoadedVisualChanges
import com.draviria.android.feature.search.ui.semantics.loadingSemantics
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.VehicleType

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.datetime.LocalTime

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Each banner's number is the position it should take in the merged list. Keeping them in
 * ascending order (0, 3, 7) means a later insertion in combine never shifts a banner placed before
 * it.
 */
@Suppress("MagicNumber")
internal val Banners: ImmutableList<IBanner> = listOf(
    AddCabinBagsOldBanner(0),
    PriceAlertBanner(3),
    FeedbackBanner(7, false),
).toImmutableList()

@Composable
fun LoadingClassicListWidget() {
    // Uses the same test tag as the loaded LazyColumn, so a test can find the list with one tag in
    // either state and tell the two apart by loadingSemantics being true here and false there.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .loadingSemantics(true)
            .testTag("ClassicListSemantics"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        NumberOfResultsLoadingBanner()

        // Always eight placeholder rows, whatever the eventual result count.
        repeat(8) { LoadingClassicItinerary() }
    }
}

/**
 * Fixed sample content passed as the first argument to MeasurementLayout: one aircraft badge.
 */
@Composable
internal fun MeasuredBadge() {
    Box(contentAlignment = Alignment.TopStart) {
        Vehicles(vehicleTypes = listOf(VehicleType.AIRCRAFT).toImmutableSet())
    }
}

/**
 * Fixed sample passed as MeasurementLayout's second argument: an arrival three days later and a
 * duration of 25 h 55 min.
 */
@Composable
internal fun MeasuredTimeDuration() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ArrivalTime(
            daysTraveled = 3,
            time = LocalTime.parse("10:55:55"),
        )
        Duration(
            duration = 25.toDuration(DurationUnit.HOURS) + 55.toDuration(DurationUnit.MINUTES),
        )
    }
}

/**
 * Wires the stateless inner ClassicListWidget to the highlighter and to paging, keeping the
 * merged-list size as local state.
 */
@Composable
internal fun ClassicListWidget(
    banners: ImmutableList<IBanner>,
    highlighter: UnseenItemsHighlighter<Any, TravelResultViewHolder>,
    listState: LazyListState,
    uiState: LoadedVisualChanges,
    onActionEvent: (ActionEvent) -> Unit,
    onBannerEvent: (BannerEvent) -> Unit,
    onItineraryEvent: (ItineraryEvent) -> Unit,
) {
    // derivedStateOf means readers recompose only when the first visible index changes, not on
    // every pixel of scroll. That index counts the header item at 0.
    val scrollPosition = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // Size of the last merged list reported by the inner widget; it is 0 until the first report
    // arrives.
    val combinedItemsSize = remember { mutableIntStateOf(0) }

    // Restarts, cancelling the previous run, whenever the size or the first visible index changes.
    // paging then decides whether to emit NextPageRequired.
    LaunchedEffect(combinedItemsSize.intValue, scrollPosition.value) {
        paging(combinedItemsSize.intValue, scrollPosition.value) {
            onActionEvent(ActionEvent.NextPageRequired)
        }
    }

    // The highlighter is updated before the size is written, and its predicate keeps only
    // non-banner entries. Writing the size is what restarts the paging effect above.
    ClassicListWidget(
        banners = banners,
        listState = listState,
        uiState = uiState,
        onBannerEvent = onBannerEvent,
        onCombinedItems = { combinedItems ->
            highlighter.update(combinedItems, listState.firstVisibleItemIndex) { it !is IBanner }
            combinedItemsSize.intValue = combinedItems.size
        },
        onItineraryEvent = onItineraryEvent,
        onItineraryVisible = highlighter::onItemVisible,
    )
}

@Composable
internal fun ClassicListWidget(
    banners: ImmutableList<IBanner>,
    listState: LazyListState,
    uiState: LoadedVisualChanges,
    onBannerEvent: (BannerEvent) -> Unit,
    onCombinedItems: (ImmutableList<Any>) -> Unit,
    onItineraryEvent: (ItineraryEvent) -> Unit,
    onItineraryVisible: (TravelItinerary) -> Boolean,
) {
    // Recomputed only when banners or itineraries change. The state is never reassigned, so it
    // holds exactly one merged list per pair of keys.
    val combinedItems by remember(banners, uiState.itineraries) {
        mutableStateOf(combine(banners, uiState.itineraries))
    }

    // Runs after composition once per new merged list, so the caller hears of each change once
    // rather than on every recomposition.
    LaunchedEffect(combinedItems) { onCombinedItems(combinedItems) }

    // The two measured values are passed into ItineraryParams as timeDurationWidth and badgeWidth.
    // Every row then receives the same params object.
    MeasurementLayout({ MeasuredBadge() }, { MeasuredTimeDuration() }) { badgeWidth, timeDurationWidth ->
        val params = ItineraryParams(
            timeDurationWidth,
            uiState.cheaperThanAirlinesEnabled,
            uiState.displayAllTravelHacks,
            uiState.newSectorLockEnabled,
            uiState.numberOfPassengers,
            uiState.priceSectionVariant,
            uiState.showCity,
            uiState.showDate,
            badgeWidth,
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .loadingSemantics(false)
                .testTag("ClassicListSemantics"),
            state = listState,
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // This header has no key and occupies lazy index 0, so listState indices run one ahead
            // of positions in combinedItems.
            item {
                Row(
                    Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    NumberOfResultsBanner(
                        false,
                        uiState.numberOfResults,
                    )
                }
            }
            itinerariesAndBanners(
                combinedItems = combinedItems,
                params = params,
                onBannerEvent = onBannerEvent,
                onItineraryEvent = onItineraryEvent,
                onItineraryVisible = onItineraryVisible,
            )
        }
    }
}

/**
 * The opt-in is required by animateItemPlacement below.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.itinerariesAndBanners(
    combinedItems: ImmutableList<Any>,
    params: ItineraryParams,
    onBannerEvent: (BannerEvent) -> Unit,
    onItineraryEvent: (ItineraryEvent) -> Unit,
    onItineraryVisible: (TravelItinerary) -> Boolean,
) {
    // Keys must be unique across itineraries and banners together, because a lazy list rejects
    // duplicate keys. Any item that is neither type throws through error. Stable keys also let
    // animateItemPlacement animate rows when the merged list changes.
    items(
        items = combinedItems,
        key = { item ->
            when (item) {
                is TravelItinerary -> item.uniqueId
                is IBanner -> item.getKey()
                else -> error("Unknown item $item")
            }
        },
    ) { item ->
        Row(
            modifier = Modifier
                .animateItemPlacement()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            when (item) {
                is TravelItinerary -> ClassicItinerary(item, params, onItineraryVisible, onItineraryEvent)
                is IBanner -> Banners(item, onBannerEvent)
            }
        }
    }
}

/**
 * Returns the itineraries with each admitted banner inserted at its own index. For 5 itineraries
 * and banners at 0, 3 and 7, the result is [B0, I0, I1, B3, I2, I3, I4], and the banner at 7 is
 * dropped.
 */
internal fun combine(
    banners: ImmutableList<IBanner>,
    itineraries: ImmutableList<TravelItinerary>,
): ImmutableList<Any> {
    return buildList<Any> {
        addAll(itineraries)

        // Admitted banners are collected first and inserted afterwards, in list order; each
        // add(index, element) shifts the elements after it.
        buildList {
            // The test is banner.index < position in banners + itineraries.size. With 5
            // itineraries: 0 < 5 passes, 3 < 6 passes, 7 < 7 fails. With no itineraries every
            // banner fails, so the result is empty.
            banners.forEachIndexed { index, banner ->
                if (banner.index < index + itineraries.size) {
                    add(banner)
                }
            }
        }.forEach { add(it.index, it) }
    }.toImmutableList()
}

/**
 * Sample loaded state whose itineraries are copies of one one-way itinerary. Each copy's uniqueId
 * is its position as text, so the list keys stay distinct.
 */
internal fun uiState(itinerariesCount: Int): LoadedVisualChanges = LoadedVisualChanges(
    false,
    true,
    List(itinerariesCount) { getOneWayItinerary().copy(uniqueId = it.toString()) }.toImmutableList(),
    true,
    2,
    117,
    ClassicResultsViewModel.PriceSectionVariant.BaseLine,
    true,
    true,
)
