/*
 * Maps each feedback form and prompt interaction to its analytics event. Each method is one
 * constructor call and keeps no state; the tracker calls these methods and sends the results.
 */
package com.draviria.android.feature.profile.impl.domain.tracking

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.npsfeedback.CommentSavedEvent
import com.draviria.mobile.events.account.npsfeedback.EmailSavedEvent
import com.draviria.mobile.events.account.npsfeedback.PromptDisplayedEvent
import com.draviria.mobile.events.account.npsfeedback.PromptNegativeButtonClickedEvent
import com.draviria.mobile.events.account.npsfeedback.PromptPositiveButtonClickedEvent
import com.draviria.mobile.events.account.npsfeedback.ScreenDisplayedEvent
import com.draviria.mobile.events.account.npsfeedback.SubmitButtonClickedEvent

/**
 * The feedback form's and the feedback prompt's events.
 */
class FeedbackEventFactory {

    fun createScreenDisplayed(navigationSource: NavigationSource) = ScreenDisplayedEvent(navigationSource)

    fun createSubmitButtonClicked(navigationSource: NavigationSource) = SubmitButtonClickedEvent(navigationSource)

    /**
     * The event takes the source first and the comment text second, the reverse of this method's
     * parameters.
     */
    fun createCommentSaved(text: String, navigationSource: NavigationSource) = CommentSavedEvent(navigationSource, text)

    /**
     * The e-mail and the logged-in flag pass through as given; the caller decides which source
     * they are reported under.
     */
    fun createEmailSaved(email: String, loggedIn: Boolean, navigationSource: NavigationSource) =
        EmailSavedEvent(email, loggedIn, navigationSource)

    /**
     * The prompt events take a source just like the form events; this factory does not fix which
     * source is used.
     */
    fun createPromptDisplayed(navigationSource: NavigationSource) = PromptDisplayedEvent(navigationSource)

    fun createPromptPositiveClicked(navigationSource: NavigationSource) = PromptPositiveButtonClickedEvent(navigationSource)

    fun createPromptNegativeClicked(navigationSource: NavigationSource) = PromptNegativeButtonClickedEvent(navigationSource)
}
