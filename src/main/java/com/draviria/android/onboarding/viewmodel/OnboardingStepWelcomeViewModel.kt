/*
 * Runs the onboarding welcome step, offering sign-in, continue or skip depending on login state.
 * Login state comes from the login engine's user stream, converted to LiveData, and its current
 * value gates each button: sign-in and skip act only when logged out, continue only when logged
 * in. Starting sign-in sets a flag so that the next logged-in emission completes the step and
 * sends the next-step action. Continue does the same completion directly, and skip also tracks the
 * skip.
 */
package com.draviria.android.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.onboarding.model.OnboardingEventTracker
import com.draviria.android.onboarding.model.OnboardingFacade
import com.draviria.android.onboarding.model.OnboardingFacade.Screen
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

internal class OnboardingStepWelcomeViewModel(
    state: SavedStateHandle,
    private val loginEngine: LoginEngine,
    private val onboardingFacade: OnboardingFacade,
    private val eventTracker: OnboardingEventTracker
) : BaseViewModel<OnboardingStepWelcomeViewModel.Arguments>(state) {

    /**
     * Throws when no arguments were supplied, so the source and isEntering must always be passed
     * in.
     */
    override fun createDefaultArguments() = error("no args")

    // Set once sign-in was started from this screen, so a later login moves on to the next step.
    private var awaitLogin = false
    /**
     * This is lazy and built with asLiveData, so the stream is collected only while observed.
     * Until the first emission its value is null, which every click handler treats as not logged
     * in. The onEach navigation check runs on every emission, not only on changes.
     */
    val userLoggedIn: LiveData<Boolean> by lazy {
        loginEngine.userSubject
            .asFlow()
            .map { user -> user.isLoggedIn }
            .onEach { loggedIn ->
                if (awaitLogin && loggedIn) navigateToNextScreen()
            }
            .asLiveData()
    }

    fun onDisplayed() {
        // A first entry into onboarding is tracked as a start, while returning to this screen is
        // tracked as a screen change.
        if (arguments.isEntering) {
            eventTracker.onStarted(arguments.source)
        } else {
            eventTracker.onScreenChanged(arguments.source, Screen.STEP_WELCOME)
        }
    }

    fun onSignInClick() {
        if (userLoggedIn.value == true) return

        // Set before SignInAction is sent, so the logged-in emission that follows triggers
        // navigation in userLoggedIn's onEach.
        awaitLogin = true

        eventTracker.onSignIn(arguments.source)

        sendNavigationAction(NavigationAction.SignInAction)
    }

    fun onContinueClick() {
        if (userLoggedIn.value != true) return

        navigateToNextScreen()
    }

    fun onSkipClick() {
        if (userLoggedIn.value == true) return

        // Same completion and action as navigateToNextScreen, with the skip tracked as well.
        onboardingFacade.screenCompleted(Screen.STEP_WELCOME, arguments.source)
        eventTracker.onStepSkipped(arguments.source, Screen.STEP_WELCOME)

        sendNavigationAction(NavigationAction.NextStepAction)
    }

    private fun navigateToNextScreen() {
        onboardingFacade.screenCompleted(Screen.STEP_WELCOME, arguments.source)
        sendNavigationAction(NavigationAction.NextStepAction)
    }

    class Arguments(
        val source: Source,
        val isEntering: Boolean
    ) : PersistentData()

    sealed class NavigationAction : BaseNavigationAction() {
        object SignInAction : NavigationAction()
        object NextStepAction : NavigationAction()
    }
}
