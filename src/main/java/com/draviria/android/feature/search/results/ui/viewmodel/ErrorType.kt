/*
 * Kinds of results error, including empty results and offline failure.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

enum class ErrorType {
    Empty,
    EmptyHigherCabinClass,
    Error,
    OfflineError
}
