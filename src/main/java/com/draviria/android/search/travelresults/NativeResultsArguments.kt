package com.draviria.android.search.travelresults

import com.draviria.android.feature.search.results.api.domain.RequiredAction
import com.draviria.android.feature.search.results.api.navigation.INativeResultsNavContracts
import com.draviria.android.feature.search.travelparams.api.SortType as SearchSortType
import com.draviria.android.feature.search.travelparams.api.TravelParams as SearchTravelParams
import com.draviria.android.feature.tracking.event.model.common.Source as SearchSource
import com.draviria.android.search.calendar.toCalendarTravelParams
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel

/*
 * The old search's callers (navigation helper, deep-link parser, messages) open the running results screen of
 * feature/search/results (the old results screen is its second copy): their arguments in its types.
 */
fun TravelResultsViewModel.Arguments.toNativeResultsArguments() = INativeResultsNavContracts.Arguments(
    travelParams = travelParams.toCalendarTravelParams().copy(
        mixedCabinClasses = !travelParams.mixWithCabins.isNullOrEmpty(),
        cabinBagsCount = travelParams.cabinBagsCount,
        checkedBagsCount = travelParams.checkedBagsCount,
        sortType = travelParams.sortType?.toSearchSortType() ?: SearchTravelParams.Default.SORT_TYPE,
        sectorId = travelParams.lockedSectorId,
    ),
    source = SearchSource.entries.firstOrNull { it.name == resultsScreenSource.name } ?: SearchSource.SEARCH,
    requiredAction = RequiredAction.NONE,
    sharedItineraryId = null,
)

/**
 * The same order by its query value; the old names of the best and the fastest order differ.
 */
private fun SortType.toSearchSortType(): SearchSortType = when (this) {
    SortType.RECOMMENDED -> SearchSortType.BEST
    SortType.SHORTEST -> SearchSortType.FASTEST
    else -> SearchSortType.entries.first { it.value == value }
}
