/*
 * Binds a ClassicResultsViewModel into a no-argument callback that calls onUnseenResultsClick each
 * time it runs.
 */
package com.draviria.android.feature.search.results.ui.screens

import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import kotlin.Unit

private class UnseenResultsClickFunction(private val viewModel: ClassicResultsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.onUnseenResultsClick()
    }
}
