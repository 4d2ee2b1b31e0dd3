/*
 * Runs the onboarding step where the user picks region interests. The stored selection is loaded
 * in the background into selectedInterests, and checkbox changes replace it with an edited copy.
 * Continue and skip both mark the step completed and send the next-step navigation action.
 * Continue also saves and tracks the chosen set, while skip only tracks the skip.
 */
package com.draviria.android.onboarding.viewmodel

import androidx.lifecycle.LiveData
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
import com.draviria.android.onboarding.model.OnboardingFacade.RegionInterest
import com.draviria.android.onboarding.model.OnboardingFacade.Screen
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.launch

internal class OnboardingStepRegionViewModel(
    state: SavedStateHandle,
    dispatchers: Dispatchers,
    private val onboardingFacade: OnboardingFacade,
    private val eventTracker: OnboardingEventTracker
) : BaseViewModel<OnboardingStepRegionViewModel.Arguments>(state) {

    /**
     * Throws when no arguments were supplied, so this screen must be opened with an Arguments
     * instance that carries the source.
     */
    override fun createDefaultArguments() = error("no args")

    val selectedInterests: LiveData<Set<RegionInterest>> by stateLiveData()
    /**
     * True once at least one interest is selected; it has no value until the initial load posts
     * one.
     */
    val canContinue = selectedInterests.map { it.isNotEmpty() }

    init {
        viewModelScope.launch(context = dispatchers.default) {
            // Uses postValue rather than setValue because this runs on the default dispatcher, off
            // the main thread.
            selectedInterests postValue onboardingFacade.getRegionInterests()
        }
    }

    fun onDisplayed() {
        eventTracker.onScreenChanged((arguments as Arguments).source, Screen.STEP_REGION)
    }

    fun onInterestChecked(interest: RegionInterest, isChecked: Boolean) {
        // Ignores taps until the initial load has set a value, and edits a copy so the published
        // set is never changed in place. Checking an interest that is already selected, or
        // unchecking one that is absent, gives an equal set: {A} plus A is still {A}.
        val interests = selectedInterests.value?.toMutableSet() ?: return

        if (isChecked) {
            interests += interest
        } else {
            interests -= interest
        }

        selectedInterests setValue interests
    }

    fun onContinueClick() {
        // Falls back to an empty set if continue is pressed before the load finished, so an empty
        // selection is saved and tracked.
        val interests = selectedInterests.value ?: emptySet()

        onboardingFacade.saveRegionInterests(interests)
        eventTracker.onSelectRegionInterests((arguments as Arguments).source, interests.toList())

        navigateToNextStep()
    }

    fun onSkipClick() {
        eventTracker.onStepSkipped((arguments as Arguments).source, Screen.STEP_REGION)

        navigateToNextStep()
    }

    private fun navigateToNextStep() {
        // Continue and skip both use this, so the step is recorded as completed before the
        // navigation action goes out.
        onboardingFacade.screenCompleted(Screen.STEP_REGION, (arguments as Arguments).source)
        sendNavigationAction(NavigationAction.NextStepAction)
    }

    class Arguments(
        val source: Source
    ) : PersistentData()

    sealed class NavigationAction : BaseNavigationAction() {
        object NextStepAction : NavigationAction()
    }
}
