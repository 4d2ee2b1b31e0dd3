package com.draviria.android.feature.search.results.ui.viewmodel

/**
 * isLoading is true for every value except None, so callers can test it instead of matching
 * values.
 */
internal enum class LoadingState(val isLoading: Boolean) {
    /** Nothing is loading right now. */
    None(isLoading = false),

    /** Loading [ResultsStateEngine.TravelParamsState] */
    TravelParams(isLoading = true),

    /** Loading [ResultsStateEngine.ItinerariesState] */
    Itineraries(isLoading = true),

    /** Loading [PagingState] - more itineraries */
    MoreItineraries(isLoading = true)
}
