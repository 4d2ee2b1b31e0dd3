/*
 * Runs the interests onboarding step. It loads the saved interest set off the main thread into a
 * LiveData, replaces that set on each checkbox toggle, and allows continuing only while the set is
 * non-empty. Continue saves and reports the set, and skip reports the skip. Both then mark the
 * screen completed and navigate onward.
 */
package com.draviria.android.onboarding.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.onboarding.model.OnboardingEventTracker
import com.draviria.android.onboarding.model.OnboardingFacade
import com.draviria.android.onboarding.model.OnboardingFacade.Interest
import com.evtevia.skypicker.logging.event.model.enums.Source

import kotlinx.coroutines.launch

class OnboardingStepInterestsViewModel(
    state: SavedStateHandle,
    dispatchers: Dispatchers,
    private val onboardingFacade: OnboardingFacade,
    private val eventTracker: OnboardingEventTracker
) : BaseViewModel<OnboardingStepInterestsViewModel.Arguments>(state) {

    val selectedInterests by stateLiveData<Set<Interest>>()
    /**
     * This is false for an empty set, so at least one interest must be checked. It emits nothing
     * until the set has a value.
     */
    val canContinue = selectedInterests.map { !it.isEmpty() }

    init {
        // This runs on the default dispatcher, so the loaded set is posted rather than set
        // directly.
        viewModelScope.launch(dispatchers.default) {
            selectedInterests postValue onboardingFacade.getInterests()
        }
    }

    override fun createDefaultArguments(): Nothing = error("no args")

    fun onDisplayed() {
        eventTracker.onScreenChanged((arguments as Arguments).source, OnboardingFacade.Screen.STEP_INTERESTS)
    }

    fun onInterestChecked(interest: Interest, isChecked: Boolean) {
        // Toggles are ignored until the first load has posted a set. A new set is built from a
        // copy and set, so observers see a fresh value.
        selectedInterests.value?.let {
            val newValue = it.toMutableSet()
            if (isChecked) {
                newValue.add(interest)
            } else {
                newValue.remove(interest)
            }
            selectedInterests setValue newValue
        }
    }

    fun onContinueClick() {
        // If nothing has loaded yet, an empty set is saved and reported.
        val interests = selectedInterests.value.orEmpty()
        onboardingFacade.saveInterests(interests)
        eventTracker.onSelectInterests((arguments as Arguments).source, interests.toList())

        navigateToNextStep()
    }

    fun onSkipClick() {
        eventTracker.onStepSkipped((arguments as Arguments).source, OnboardingFacade.Screen.STEP_INTERESTS)

        navigateToNextStep()
    }

    /**
     * Continue and skip share this ending: the screen is marked completed before the navigation
     * action is sent.
     */
    private fun navigateToNextStep() {
        onboardingFacade.screenCompleted(OnboardingFacade.Screen.STEP_INTERESTS, (arguments as Arguments).source)
        sendNavigationAction(NavigationAction.NextStepAction)
    }

    sealed class NavigationAction : BaseNavigationAction() {

        object NextStepAction : NavigationAction()
    }

    class Arguments(val source: Source) : PersistentData()
}
