/*
 * Collapses the travel-params, itineraries and paging states into one LoadingState. Each state is
 * checked in priority order, so an earlier match hides the later ones.
 */
@file:JvmName("LoadingStateKt")

package com.draviria.android.feature.search.results.ui.viewmodel

/**
 * Get LoadingState from different parts of page state.
 *
 * Priorities:
 *
 * 1. Travel params
 * 2. More pending
 * 3. Itineraries
 */
internal fun getLoadingState(
    travelParamsState: ResultsStateEngine.TravelParamsState,
    itinerariesState: ResultsStateEngine.ItinerariesState,
    pagingState: PagingState
) = when {
    travelParamsState is ResultsStateEngine.TravelParamsState.Loading -> {
        LoadingState.TravelParams
    }

    // A paging load in flight reports MoreItineraries even while itineraries are still loading.
    pagingState is PagingState.Loading -> {
        LoadingState.MoreItineraries
    }

    else -> when (itinerariesState) {
        is ResultsStateEngine.ItinerariesState.BeforeLoading,
        is ResultsStateEngine.ItinerariesState.Loading -> {
            LoadingState.Itineraries
        }

        is ResultsStateEngine.ItinerariesState.Error -> {
            // An error ends loading, so nothing is shown as in progress.
            LoadingState.None
        }

        is ResultsStateEngine.ItinerariesState.Success -> {
            when {
                // A successful list that still expects more results reports MoreItineraries rather
                // than None.
                itinerariesState.isMorePending -> LoadingState.MoreItineraries
                else -> LoadingState.None
            }
        }
    }
}
