/*
 * The success screen takes no arguments, and its only action, the close button, sets the view
 * state to Finished.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel

class LoginSuccessViewModel(state: SavedStateHandle) : BaseViewModel<EmptyArguments>(state) {

    override fun createDefaultArguments() = EmptyArguments()

    fun onLoginSuccessCloseButtonClicked() {
        setViewState(ViewState.Finished)
    }
}
