/*
 * Holds the login flow's launch arguments and forwards display, screen-change and back-press
 * events to LoginEventTracker. It also defines the navigation actions that child steps send and
 * that LoginWrapperFragment maps to step fragments.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.evtevia.skypicker.logging.event.model.enums.Login
import com.evtevia.skypicker.logging.event.model.enums.Source

class LoginWrapperViewModel(
    state: SavedStateHandle,
    private val eventTracker: LoginEventTracker
) : BaseViewModel<LoginWrapperViewModel.Arguments>(state) {

    /**
     * There is no default, so the wrapper must be started with Arguments; otherwise creating
     * defaults throws IllegalStateException.
     */
    override fun createDefaultArguments(): Nothing = error("no args")

    fun onDisplay() {
        eventTracker.onLoginDisplayed(arguments.source)
    }

    fun trackNewScreen(screen: Login.Screen) {
        eventTracker.onLoginScreenChanged(screen)
    }

    fun trackOnBack(screen: Login.Screen) {
        eventTracker.onBackButtonPressed(screen)
    }

    class Arguments(val source: Source) : PersistentData()

    /**
     * Home and success carry no data, so they are singleton objects. The other actions carry the
     * email entered so far into the next step.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        object HomeAction : NavigationAction()
        class EmailSignInAction(val email: String) : NavigationAction()
        class EmailSignUpAction(val email: String) : NavigationAction()
        class CheckEmailAction(val email: String, val isSignUp: Boolean) : NavigationAction()
        class ForgottenPasswordAction(val email: String) : NavigationAction()
        class SocialsExistAction(val mode: LoginSocialsExistViewModel.Mode, val email: String) : NavigationAction()
        object SuccessAction : NavigationAction()
    }
}
