/*
 * Backs the price alerts step, which keeps no state of its own. On display it reports the screen
 * change and the step's own display event to the tracker. On continue it completes the PriceAlerts
 * screen, passing the source from its Arguments.
 */
package com.draviria.android.feature.onboarding.ui.pricealerts

import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData

internal class StepPriceAlertsViewModel(
    private val arguments: Arguments,
    private val eventTracker: OnboardingEventTracker,
    private val completeScreenUseCase: CompleteScreenUseCase,
) : ComposeViewModel() {

    /**
     * Two events per display: the generic screen change, which carries the source, and the step's
     * own display event, which does not.
     */
    fun onDisplay() {
        eventTracker.onScreenChanged(source = arguments.source, newScreen = Screen.PriceAlerts)
        eventTracker.onPriceAlertsDisplayed()
    }

    /**
     * Nothing is stored on this step, so continuing only completes the screen.
     */
    fun onContinue() {
        completeScreenUseCase(Screen.PriceAlerts, arguments.source)
    }

    class Arguments(val source: Source) : PersistentData
}
