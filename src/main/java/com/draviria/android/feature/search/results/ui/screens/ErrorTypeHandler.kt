/*
 * Wraps a ClassicResultsViewModel and an error-click callback into an ErrorType callback. Each
 * invocation calls handleErrorType with the view model, the error type and the callback.
 */
package com.draviria.android.feature.search.results.ui.screens

import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ErrorType
import kotlin.Unit

private class ErrorTypeHandler(
    private val classicViewModel: ClassicResultsViewModel,
    private val onErrorClick: () -> Unit,
) : (ErrorType) -> Unit {
    override fun invoke(errorType: ErrorType) {
        handleErrorType(classicViewModel, errorType, onErrorClick)
    }
}
