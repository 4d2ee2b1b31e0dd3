/*
 * Compose view model that reports the no-results screen display to its event tracker, always
 * passing zero.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import com.draviria.android.feature.search.results.ui.noresults.NoResultsEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel

internal class ErrorViewModel(
    private val eventTracker: NoResultsEventTracker
) : ComposeViewModel() {
    fun onScreenDisplay() {
        eventTracker.onScreenDisplay(0)
    }
}
