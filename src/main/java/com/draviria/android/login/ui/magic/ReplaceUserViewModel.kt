/*
 * Reads the login state once at construction and turns the screen's two choices into outcomes.
 * Back records a magic-link login failure and finishes the view state. Continue emits a navigation
 * action that the fragment forwards to the login activity.
 */
package com.draviria.android.login.ui.magic

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.draviria.android.login.engine.LoginEngine
import timber.log.Timber

class ReplaceUserViewModel(
    state: SavedStateHandle,
    loginEngine: LoginEngine,
    private val loginEventTracker: LoginEventTracker
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Read only once, so a login change while the screen is open does not update it.
     */
    val isLoggedIn = loginEngine.isLoggedIn()
    /**
     * A missing email becomes an empty string, so the fragment's format and bold calls never
     * receive null.
     */
    val email = loginEngine.getEmail() ?: ""

    fun onBack() {
        Timber.d("onBack() ")
        loginEventTracker.onLoginWithMagicLinkFailed("User pressed back button")
        viewState = ViewState.Finished
    }

    fun onContinueClicked() {
        Timber.d("onContinueClicked() ")
        sendNavigationAction(NavigationAction.UserReplacementAcceptedAction)
    }

    sealed class NavigationAction : BaseNavigationAction() {
        object UserReplacementAcceptedAction : NavigationAction()
    }

    /**
     * The screen takes no arguments.
     */
    override fun createDefaultArguments() = EmptyArguments()
}
