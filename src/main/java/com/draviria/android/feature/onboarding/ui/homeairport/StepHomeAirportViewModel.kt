/*
 * Holds the home airport step's choice. It starts from the first home location the engine holds
 * when the view model is built and lets the user replace it. When the user continues, it saves a
 * replacement in the background and then completes the screen. The changed flag records whether
 * the user picked anything, so continuing without a pick saves nothing. onDisplay reports the
 * screen to the tracker, and onSkip hands the whole onboarding to the skip use case.
 */
package com.draviria.android.feature.onboarding.ui.homeairport

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SaveHomeLocationUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SkipOnboardingUseCase
import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The home airport step: the home location kept now, and the one the user picks instead, kept when
 * the user goes on.
 */
internal class StepHomeAirportViewModel(
    private val arguments: Arguments,
    private val eventTracker: OnboardingEventTracker,
    homeLocationEngine: IHomeLocationEngine,
    private val saveHomeLocationUseCase: SaveHomeLocationUseCase,
    private val skipOnboardingUseCase: SkipOnboardingUseCase,
    private val completeScreenUseCase: CompleteScreenUseCase,
) : ComposeViewModel() {

    /**
     * Seeded once, at construction, with the engine's first home location, or null when there is
     * none. Later changes in the engine do not reach it.
     */
    private val picked = MutableStateFlow(homeLocationEngine.homeLocations.value.firstOrNull())
    val homeAirport: StateFlow<Place?> = picked.asStateFlow()

    /**
     * Set only by onHomeAirportSelect. Without it, continuing would save back the preset place;
     * picking the same place again still counts as a change.
     */
    private var changed = false

    fun onDisplay() {
        eventTracker.onScreenChanged(source = arguments.source, newScreen = Screen.HomeAirport)
        eventTracker.onHomeAirportScreenDisplayed()
    }

    fun onHomeAirportSelect(place: Place) {
        picked.value = place
        changed = true
    }

    fun onContinue() {
        val place = picked.value
        // For example, a user who opens the step with a preset place and continues without picking
        // saves and tracks nothing.
        if (changed && place != null) {
            // The save is launched and not awaited, so the change is tracked and the screen
            // completed before it finishes. A save still running when the view model is cleared is
            // cancelled with viewModelScope.
            viewModelScope.launch { saveHomeLocationUseCase(place, arguments.source) }
            eventTracker.onHomeAirportChanged(place.id)
        }
        // Reached whether or not anything was saved.
        completeScreenUseCase(Screen.HomeAirport, arguments.source)
    }

    fun onSkip() {
        skipOnboardingUseCase(arguments.source)
    }

    /**
     * Its source goes with the screen change and with each use case call.
     */
    class Arguments(val source: Source) : PersistentData
}
