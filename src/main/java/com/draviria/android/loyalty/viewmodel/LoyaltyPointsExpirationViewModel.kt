/*
 * Backs the points-expiration screen, which takes no arguments. Its only action, closing, sets the
 * Finished view state rather than sending a navigation action.
 */
package com.draviria.android.loyalty.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel

import timber.log.Timber

class LoyaltyPointsExpirationViewModel(state: SavedStateHandle)
    : BaseViewModel<EmptyArguments>(state) {

    //
    // Public
    //

    fun onCloseClick() {
        Timber.d("onCloseClick()")
        setViewState(ViewState.Finished)
    }

    override fun createDefaultArguments() = EmptyArguments()
}
