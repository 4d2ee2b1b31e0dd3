/*
 * Backs the scarcity legal disclaimer screen, which takes no arguments, closes by sending Close
 * when back is pressed, and reports each display to the results tracker.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import com.draviria.android.shared.utils.EmptyArguments

class ScarcityLegalDisclaimerViewModel(
    state: SavedStateHandle,
    private val travelResultsEventTracker: TravelResultsEventTracker,
) : BaseViewModel<EmptyArguments>(state), IBackable {

    object Close : BaseNavigationAction

    override fun createDefaultArguments() = EmptyArguments()

    /**
     * Always returns true after sending Close, so this view model handles every back press itself.
     */
    override fun onBack(): Boolean {
        sendNavigationAction(Close)
        return true
    }

    /**
     * Sends the scarcity disclaimer display event to the tracker once per call.
     */
    fun onDisplay() {
        travelResultsEventTracker.onScarcityDisclaimerDisplayed()
    }
}
