/*
 * Keeps the email argument for the signed-in screen in saved state, and moves the view state to
 * Finished when continue is pressed.
 */
package com.draviria.android.login.ui.magic

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel

class UserSignedInViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel<UserSignedInViewModel.Arguments>(savedStateHandle) {

    fun onContinueClicked() {
        setViewState(ViewState.Finished)
    }

    class Arguments(val email: String) : PersistentData()

    /**
     * No default email exists, so building default arguments throws IllegalStateException.
     */
    override fun createDefaultArguments(): Nothing = error("Arguments missing.")

}
