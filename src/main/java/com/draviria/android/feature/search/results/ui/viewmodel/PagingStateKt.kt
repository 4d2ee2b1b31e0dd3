@file:JvmName("PagingStateKt")

package com.draviria.android.feature.search.results.ui.viewmodel

/**
 * Update paging state when scrolled to the end of the list.
 */
internal fun getPagingStateFromScroll(
    itinerariesState: ResultsStateEngine.ItinerariesState,
    loadingState: LoadingState,
    pagingState: PagingState
): PagingState? {
    val isError = itinerariesState is ResultsStateEngine.ItinerariesState.Error

    // Only a Success list can end paging: fewer than 20 items (e.g. 15), or 200 and more, stops
    // it, while 20 to 199 may page. Other states never count as ended.
    val successState = itinerariesState as? ResultsStateEngine.ItinerariesState.Success

    // Loaded list is too short to have more pages or already reached the maximum size
    val isPagingEnd = successState != null &&
        (successState.itineraries.size < 20 || successState.itineraries.size >= 200)

    return when {
        // Errors never change paging; null means keep the current state.
        isError -> null
        !isPagingEnd && pagingState == PagingState.Ready -> {
            // A running load defers the request; Waiting becomes Loading once itineraries finish.
            if (loadingState.isLoading) {
                // Waiting for currently running loading state to finish
                PagingState.Waiting
            } else {
                // lastLimit is 0 when there is no successful list yet.
                PagingState.Loading(lastLimit = successState?.limit ?: 0)
            }
        }

        else -> null
    }
}

/**
 * Check current itineraries list state and update paging state.
 */
internal fun getPagingStateFromItineraries(
    itinerariesState: ResultsStateEngine.ItinerariesState,
    pagingState: PagingState
): PagingState = when (itinerariesState) {
    is ResultsStateEngine.ItinerariesState.Error -> PagingState.NotAvailable
    is ResultsStateEngine.ItinerariesState.BeforeLoading,
    is ResultsStateEngine.ItinerariesState.Loading -> {
        // A deferred request survives reloads; any other state resets to Ready.
        if (pagingState is PagingState.Waiting) {
            pagingState
        } else {
            PagingState.Ready
        }
    }

    is ResultsStateEngine.ItinerariesState.Success -> getPagingWhenItinerariesLoaded(
        itinerariesState,
        pagingState
    )
}

private fun getPagingWhenItinerariesLoaded(
    itinerariesState: ResultsStateEngine.ItinerariesState.Success,
    pagingValue: PagingState
): PagingState {
    var updatedPagingValue = pagingValue
    // While more results are pending, the paging state is left unchanged.
    if (!itinerariesState.isMorePending) {
        updatedPagingValue = when (updatedPagingValue) {
            PagingState.Waiting -> {
                // A full page means more may exist, so the deferred request starts now; 45 items
                // with limit 50 ends paging.
                if (itinerariesState.itineraries.size < itinerariesState.limit) {
                    PagingState.NotAvailable
                } else {
                    PagingState.Loading(lastLimit = itinerariesState.limit)
                }
            }

            is PagingState.Loading -> {
                // An unchanged limit means the requested page has not arrived yet.
                if (updatedPagingValue.lastLimit == itinerariesState.limit) {
                    // Still showing the same loading, do nothing, paging list will be updated
                    updatedPagingValue
                } else if (itinerariesState.itineraries.size < itinerariesState.limit) {
                    // Once the larger limit arrives, a short list ends paging; otherwise the next
                    // page may be requested.
                    PagingState.NotAvailable
                } else PagingState.Ready
            }

            else -> updatedPagingValue
        }
    }
    return updatedPagingValue
}
