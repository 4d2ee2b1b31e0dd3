/*
 * Handles the feedback prompt's display and button clicks by recording tracking events, updating
 * prompt state and emitting navigation actions. When the screen appears, onDisplay records the
 * display and marks the prompt as shown in FeedbackPromptRepository. Each click handler tracks its
 * event before it emits a NavigationAction through sendNavigationAction, which comes from the
 * delegated NavigationDelegate.
 */
package com.draviria.android.feature.profile.impl.ui.feedbackprompt

import com.draviria.android.feature.profile.impl.domain.FeedbackPromptRepository
import com.draviria.android.feature.profile.impl.domain.tracking.FeedbackEventTracker
import com.draviria.android.feature.rate.api.domain.usecase.IScheduleAppStartRatingDialogUseCase
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate

class FeedbackPromptViewModel(
    private val eventTracker: FeedbackEventTracker,
    private val scheduleAppStartRatingDialog: IScheduleAppStartRatingDialogUseCase,
    private val feedbackPromptRepository: FeedbackPromptRepository
) : ComposeViewModel(),
    INavigationDelegate<FeedbackPromptViewModel.NavigationAction> by NavigationDelegate() {

    fun onDisplay() {
        eventTracker.trackFeedbackPromptDisplayed()
        feedbackPromptRepository.markPromptShown()
    }

    fun onPositiveButtonClick() {
        eventTracker.trackFeedbackPromptPositiveClicked()
        // Only the positive path schedules the app-start rating dialog, and it does so before the
        // prompt is closed.
        scheduleAppStartRatingDialog()
        sendNavigationAction(NavigationAction.CloseFeedbackPrompt)
    }

    fun onNegativeButtonClick() {
        eventTracker.trackFeedbackPromptNegativeClicked()
        // The negative path leaves the rating dialog unscheduled and asks for the feedback form
        // instead of closing the prompt.
        sendNavigationAction(NavigationAction.ShowFeedbackFormAfterRefund)
    }

    /**
     * Lists every navigation outcome this view model can emit, so a when over it can be
     * exhaustive.
     */
    sealed interface NavigationAction {
        object ShowFeedbackFormAfterRefund : NavigationAction
        object CloseFeedbackPrompt : NavigationAction
    }
}
