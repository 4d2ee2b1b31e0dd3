/*
 * Backs the check-your-e-mail screen. It derives the subtitle, the tracking screen and the button
 * visibility once from the arguments' isSignUp flag and e-mail, and it resends a magic link on
 * request. Each user action is tracked with the arguments' source and screen before it acts.
 * Opening the mail app and errors leave through the base class's navigation and error handling.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.domain.usecase.CheckEmailUseCase
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.tracking.event.model.enums.Login
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tells the user to check their e-mail to confirm the account (sign-up) or to sign in (magic link).
 */
class LoginCheckEmailViewModel(
    val arguments: Destinations.CheckEmail,
    private val checkEmailUseCase: CheckEmailUseCase,
    networkHelper: NetworkHelper,
    resources: ResourcesHelper,
    private val dispatchers: Dispatchers,
    private val loginFacade: ILoginFacade,
    private val eventTracker: LoginEventTracker,
) : BaseLoginViewModel(resources, networkHelper) {

    /**
     * Every tracked event here is tagged with this screen, so sign-up confirmations and magic-link
     * confirmations are told apart.
     */
    private val screen = if (arguments.isSignUp) Login.Screen.SIGN_UP_CONFIRMATION else Login.Screen.MAGIC_LINK_CONFIRMATION

    /**
     * The e-mail is the format argument of whichever string is chosen, so the user's address
     * appears in the text.
     */
    val subtitle: String = resources.getString(
        if (arguments.isSignUp) {
            R.string.mobile_core_new_login_check_your_email_text_confirm_your_account
        } else {
            R.string.mobile_core_new_login_check_your_email_text_sign_in_to_your_account
        },
        arguments.email
    )

    /**
     * The open-app button is offered only when some app on the device handles e-mail.
     */
    val isOpenEmailAppVisible = checkEmailUseCase.isEmailClientAvailable()

    /** A new link can be asked for only when signing in by a link; a sign-up confirmation can't be re-sent. */
    val isRequestNewLinkVisible = !arguments.isSignUp

    private val _requestInProgress = MutableStateFlow(false)
    val requestInProgress: StateFlow<Boolean> = _requestInProgress.asStateFlow()

    fun onDisplay() {
        // The display event is sent only when the button it refers to is shown.
        if (isOpenEmailAppVisible) eventTracker.onOpenEmailAppButtonDisplayed(arguments.source, screen)
    }

    fun onOpenEmailAppClick() {
        eventTracker.onOpenEmailAppButtonTapped(arguments.source, screen)
        // The intent is fetched at click time and travels with the source inside the navigation
        // action.
        sendNavigationAction(NavigationAction.OpenEmailApp(arguments.source, checkEmailUseCase.getEmailAppIntent()))
    }

    fun onRequestNewLinkClick() {
        eventTracker.onRequestNewEmailTapped(arguments.source, screen)
        viewModelScope.launch {
            withContext(dispatchers.default) {
                // The flag is set inside the coroutine and cleared in finally, so the button
                // re-enables after success, failure or cancellation alike.
                _requestInProgress.value = true
                try {
                    loginFacade.sendMagicLink(email = arguments.email)
                } catch (error: Throwable) {
                    // Any Throwable is caught and handed to processError, so a failed send does
                    // not escape the launched coroutine.
                    processError(error)
                } finally {
                    _requestInProgress.value = false
                }
            }
        }
    }

    fun onClose() {
        eventTracker.onCloseButtonPressed(arguments.source, screen)
    }
}
