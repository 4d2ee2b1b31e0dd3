/*
 * Keeps the feedback text and a validation-error flag in state flows that the screen observes, and
 * reports display and submission to the event tracker. The screen calls onFeedbackChange on each
 * edit and onSubmit on submit; only feedback that passes validation is tracked and followed by a
 * close navigation action.
 */
package com.draviria.android.feature.profile.impl.ui.feedback

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.profile.impl.domain.tracking.FeedbackEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import com.draviria.mobile.events.account.NavigationSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FeedbackViewModel(
    private val arguments: Arguments,
    private val eventTracker: FeedbackEventTracker,
    private val loginEngine: ILoginEngine,
) : ComposeViewModel(), INavigationDelegate<FeedbackViewModel.NavigationAction> by NavigationDelegate() {

    private val _feedback = MutableStateFlow("")
    val feedback = _feedback.asStateFlow()
    private val _error = MutableStateFlow(false)
    val error = _error.asStateFlow()

    fun onDisplay() {
        eventTracker.trackFeedbackDisplayed(arguments.navigationSource)
    }

    fun onFeedbackChange(feedback: String) {
        _feedback.value = feedback
        // Any edit clears the error, so the message disappears as soon as the user types, even if
        // the new text is still blank.
        _error.value = false
    }

    fun onSubmit() {
        if (isValidFeedback()) {
            eventTracker.trackSubmitButtonClicked(arguments.navigationSource)
            eventTracker.trackFeedbackSubmitted(feedback = _feedback.value, navigationSource = arguments.navigationSource)
            val account = loginEngine.account.value
            if (account != null) {
                // The email is tracked only when an account is logged in and it has an email.
                account.email?.let { eventTracker.trackEmailSaved(it, true) }
            }
            sendNavigationAction(NavigationAction.CloseFeedbackAction)
        }
    }

    private fun isValidFeedback(): Boolean {
        val mFeedback = _feedback.value
        val isValid = mFeedback.isNotBlank()
        // Validation also sets the error flag: for "  " isNotBlank is false, so error becomes true
        // and onSubmit does nothing else.
        _error.value = isValid.not()
        return isValid
    }

    class Arguments(val navigationSource: NavigationSource) : PersistentData

    sealed interface NavigationAction {
        object CloseFeedbackAction : NavigationAction
    }
}
