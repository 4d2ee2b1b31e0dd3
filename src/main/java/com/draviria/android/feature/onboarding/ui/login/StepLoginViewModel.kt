/*
 * Drives the onboarding login step. It reports this screen to the tracker when it is displayed and
 * turns user events into navigation actions for the screen to observe. Skipping only asks for the
 * next step. Finishing login marks the login screen complete for the arguments' source, then asks
 * for a refresh.
 */
package com.draviria.android.feature.onboarding.ui.login

import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import kotlinx.coroutines.flow.Flow

/**
 * Sending navigation actions is delegated to a NavigationDelegate created for each view model
 * instance.
 */
internal class StepLoginViewModel(
    private val arguments: Arguments,
    private val eventTracker: OnboardingEventTracker,
    private val completeScreenUseCase: CompleteScreenUseCase,
) : ComposeViewModel(),
    INavigationDelegate<StepLoginViewModel.NavigationAction> by NavigationDelegate() {

    fun onDisplayed() {
        eventTracker.onScreenChanged(
            source = arguments.source,
            newScreen = Screen.Login
        )
    }

    fun onSkipClick() {
        sendNavigationAction(NavigationAction.NextStepAction)
    }

    /**
     * Completion is recorded with the same source used for tracking, and a refresh is requested
     * instead of the next step.
     */
    fun onLoginFinished() {
        completeScreenUseCase(Screen.Login, arguments.source)
        sendNavigationAction(NavigationAction.RefreshAction)
    }

    /**
     * Kept as PersistentData so the source that opened onboarding travels with the step.
     */
    class Arguments(
        val source: Source
    ) : PersistentData

    sealed interface NavigationAction {
        data object NextStepAction : NavigationAction
        data object RefreshAction : NavigationAction
    }
}
