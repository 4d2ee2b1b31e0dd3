/*
 * Sealed outcome of IResultsEngine.load: either Error with an optional code, or Success.
 */
package com.draviria.android.feature.search.results.api.domain

sealed interface IResultsState {

    data class Error(
        val code: String? = null
    ) : IResultsState

    data class Success(
        val resultsInfo: ResultsInfo
    ) : IResultsState
}
