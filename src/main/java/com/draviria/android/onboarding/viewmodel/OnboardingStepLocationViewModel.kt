/*
 * Runs the location onboarding step. Departure and currency come straight from the facade's flows
 * as LiveData, and continuing is allowed only once both are non-null. Choosing either value is
 * left to the view through navigation actions. Skip logs the skip and then runs the same
 * completion and navigation as continue.
 */
package com.draviria.android.onboarding.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.onboarding.model.OnboardingEventTracker
import com.draviria.android.onboarding.model.OnboardingFacade
import com.evtevia.skypicker.logging.event.model.enums.Source

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class OnboardingStepLocationViewModel(
    state: SavedStateHandle,
    private val onboardingFacade: OnboardingFacade,
    private val eventTracker: OnboardingEventTracker
) : BaseViewModel<OnboardingStepLocationViewModel.Arguments>(state) {

    val departure = onboardingFacade.getDeparture().asLiveData()
    val currency = onboardingFacade.getCurrency().asLiveData()
    /**
     * combine emits only after both flows have each emitted once. The leading false keeps
     * continuing disabled until then, and the result turns true only when neither value is null.
     */
    val canContinue = combine(onboardingFacade.getDeparture(), onboardingFacade.getCurrency()) { departure, currency ->
        departure != null && currency != null
    }.onStart { emit(false) }
        .asLiveData()

    override fun createDefaultArguments(): Nothing = error("no args")

    fun onDisplayed() {
        eventTracker.onScreenChanged((arguments as Arguments).source, OnboardingFacade.Screen.STEP_LOCATION)
    }

    fun onDepartureClick() {
        sendNavigationAction(NavigationAction.SelectDepartureAction)
    }

    fun onCurrencyClick() {
        sendNavigationAction(NavigationAction.SelectCurrencyAction)
    }

    fun onContinueClick() {
        // This does not check canContinue, so completion is recorded whatever departure and
        // currency hold.
        onboardingFacade.screenCompleted(OnboardingFacade.Screen.STEP_LOCATION, (arguments as Arguments).source)
        sendNavigationAction(NavigationAction.NextStepAction)
    }

    fun onSkipClick() {
        eventTracker.onStepSkipped((arguments as Arguments).source, OnboardingFacade.Screen.STEP_LOCATION)

        // Skip reuses continue, so a skipped step is still marked completed and moves to the next
        // step, even with departure or currency unset.
        onContinueClick()
    }

    sealed class NavigationAction : BaseNavigationAction() {

        object SelectDepartureAction : NavigationAction()
        object SelectCurrencyAction : NavigationAction()
        object NextStepAction : NavigationAction()
    }

    class Arguments(val source: Source) : PersistentData()
}
