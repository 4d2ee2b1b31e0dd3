/*
 * Backs the loyalty learn-more screen, which takes no arguments. A learn-more click emits the
 * single LearnMoreAction, and closing sets the Finished view state.
 */
package com.draviria.android.loyalty.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel

import timber.log.Timber

class LoyaltyLearnMoreViewModel(state: SavedStateHandle)
    : BaseViewModel<EmptyArguments>(state) {

    //
    // Public
    //

    fun onLearnMoreClicked() {
        Timber.d("onLearnMoreClicked()")
        sendNavigationAction(NavigationAction.LearnMoreAction)
    }

    fun onCloseClick() {
        Timber.d("onCloseClick()")
        // Closing goes through the view state rather than through a navigation action.
        setViewState(ViewState.Finished)
    }

    override fun createDefaultArguments() = EmptyArguments()

    //
    // Class
    //

    sealed class NavigationAction : BaseNavigationAction() {
        // This is the only navigation action this view model sends.
        object LearnMoreAction: NavigationAction()
    }
}
