/*
 * Runs the last onboarding step: it reports the screen as shown, tagged with the source passed in
 * its arguments, and on continue sends one navigation action for the view to act on.
 */
package com.draviria.android.onboarding.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.onboarding.model.OnboardingEventTracker
import com.draviria.android.onboarding.model.OnboardingFacade
import com.evtevia.skypicker.logging.event.model.enums.Source

class OnboardingStepFinalViewModel(
    state: SavedStateHandle,
    private val eventTracker: OnboardingEventTracker
) : BaseViewModel<OnboardingStepFinalViewModel.Arguments>(state) {

    /**
     * Any call for default arguments throws, so the screen has to be opened with Arguments that
     * carry a source.
     */
    override fun createDefaultArguments(): Nothing = error("no args")

    fun onDisplayed() {
        eventTracker.onScreenChanged((arguments as Arguments).source, OnboardingFacade.Screen.STEP_FINAL)
    }

    fun onContinueClick() {
        sendNavigationAction(NavigationAction.NextStepAction)
    }

    sealed class NavigationAction : BaseNavigationAction() {

        object NextStepAction : NavigationAction()
    }

    class Arguments(val source: Source) : PersistentData()
}
