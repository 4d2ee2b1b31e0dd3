/*
 * Backs the search step, which keeps no state of its own. On display it reports the screen change
 * and the search display event to the tracker. On continue it completes the Search screen, passing
 * the source from its Arguments.
 */
package com.draviria.android.feature.onboarding.ui.search

import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData

internal class StepSearchViewModel(
    private val arguments: Arguments,
    private val eventTracker: OnboardingEventTracker,
    private val completeScreenUseCase: CompleteScreenUseCase,
) : ComposeViewModel() {

    /**
     * Two events per display: the generic screen change with the source, and the search screen's
     * own event without it.
     */
    fun onDisplay() {
        eventTracker.onScreenChanged(source = arguments.source, newScreen = Screen.Search)
        eventTracker.onSearchScreenDisplayed()
    }

    /**
     * Nothing is stored on this step, so continuing only completes the screen.
     */
    fun onContinue() {
        completeScreenUseCase(Screen.Search, arguments.source)
    }

    class Arguments(val source: Source) : PersistentData
}
