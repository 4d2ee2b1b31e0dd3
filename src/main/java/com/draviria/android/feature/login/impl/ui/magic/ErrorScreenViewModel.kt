/*
 * Drives the error screen shown when a login or verification link fails. The title, subtitle and
 * button labels are resolved once, at construction, from the error type in the arguments. The
 * single button goes back, goes to login, or resends a login link. A resend runs in the view model
 * scope: success emits a check-email navigation action, while failure is logged and becomes a
 * message in errorMessage until the UI calls onErrorMessageDismissed. All navigation goes through
 * the delegated navigation interface.
 */
package com.draviria.android.feature.login.impl.ui.magic

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.api.domain.model.ErrorType
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.Login
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import kotlinx.coroutines.launch
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import com.draviria.android.shared.base.R as BaseR

internal class ErrorScreenViewModel(
    private val networkHelper: NetworkHelper,
    val arguments: Arguments,
    private val resources: ResourcesHelper,
    private val eventTracker: LoginEventTracker,
    private val loginFacade: ILoginFacade
) : ComposeViewModel(),
    INavigationDelegate<ErrorScreenViewModel.NavigationAction> by NavigationDelegate() {
    /**
     * Holds the message for a failed resend; null means no message is shown.
     */
    private val mutableErrorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = mutableErrorMessage.asStateFlow()

    /**
     * Initializers run in declaration order, after the constructor properties they read, so
     * arguments and resources are already set here.
     */
    val titleText = resolveTitle()
    val subtitleText = resolveSubtitle()
    val buttonText = resolveButtonText()

    /**
     * Tracks the button being displayed, tagged with the argument source and the screen the caller
     * passes in.
     */
    fun onDisplayed(screen: Login.Screen) = eventTracker.onOpenEmailAppButtonDisplayed(
        source = arguments.source,
        screen = screen
    )

    fun onButtonClicked() {
        val errorType = arguments.errorType
        val email = (errorType as? ErrorType.HasEmail)?.email
        when {
            errorType !is ErrorType.HasEmail -> sendNavigationAction(NavigationAction.GoBackAction)
            email == null -> showLoginScreen()
            else -> launchMagicLinkResend(email)
        }
    }

    fun onErrorMessageDismissed() {
        mutableErrorMessage.value = null
    }

    private fun showLoginScreen() {
        sendNavigationAction(NavigationAction.GoToLoginAction)
    }

    private fun resolveTitle(): String {
        // With no else branch, adding an ErrorType subtype stops compilation here until it is
        // mapped to a title.
        val resId = when (arguments.errorType) {
            is ErrorType.MagicTokenExpired,
            is ErrorType.MagicTokenReused -> R.string.mobile_account_magic_link_login_expired_heading
            is ErrorType.MagicTokenInvalid -> BaseR.string.mobile_mmb_magic_link_login_invalid_link_title
            is ErrorType.VerifyTokenReused -> R.string.mobile_account_login_verify_email_used_already_title
            is ErrorType.Default -> BaseR.string.mobile_mmb_magic_link_login_something_wrong_title
        }

        return resources.getString(resId)
    }

    private fun resolveSubtitle(): String {
        val resId = when (val errorType = arguments.errorType) {
            is ErrorType.MagicTokenExpired,
            is ErrorType.MagicTokenReused -> {
                // Throws IllegalStateException if an expired or reused token type does not
                // implement HasEmail; it also smart-casts so that email can be read.
                check(errorType is ErrorType.HasEmail)

                when (errorType.email) {
                    null -> R.string.mobile_account_magic_link_login_expired_text_no_email
                    else -> R.string.mobile_account_magic_link_login_expired_text
                }
            }
            is ErrorType.MagicTokenInvalid -> BaseR.string.mobile_mmb_magic_link_login_try_again_text
            is ErrorType.VerifyTokenReused -> R.string.mobile_account_login_verify_email_used_already_text
            is ErrorType.Default -> R.string.mobile_account_login_sign_in_label_generic_network_error
        }

        // Any HasEmail type with a non-null email passes it as the format argument; every other
        // case fetches the string unformatted.
        return (arguments.errorType as? ErrorType.HasEmail)?.email?.let {
            resources.getString(resId, it)
        } ?: resources.getString(resId)
    }

    private fun resolveButtonText(): String {
        val resId = when (arguments.errorType) {
            is ErrorType.HasEmail -> when (arguments.errorType.email) {
                null -> R.string.mobile_account_login_email_request_button_back_to_login
                else -> R.string.mobile_account_login_email_request_button_link
            }
            else -> BaseR.string.common_ok
        }

        return resources.getString(resId)
    }

    private fun launchMagicLinkResend(email: String) {
        // launch returns at once, so the tracking call below runs before the resend finishes.
        viewModelScope.launch {
            val sendResult = resendMagicLink(email)

            // The two branches cover both SendMagicLinkResult subclasses.
            if (sendResult is SendMagicLinkResult.Success) {
                sendNavigationAction(NavigationAction.CheckEmailAction(arguments.source, email))
            } else if (sendResult is SendMagicLinkResult.Error) {
                processError(sendResult.throwable)
            }
        }
        eventTracker.onRequestNewEmailTapped(arguments.source, Login.Screen.LOGIN_ERROR)
    }

    /**
     * Returns Success only if sendMagicLink returns normally; any thrown exception is logged by
     * getOrElseWithLog and wrapped in Error.
     */
    private suspend fun resendMagicLink(email: String): SendMagicLinkResult {
        return runCatching {
            loginFacade.sendMagicLink(email)
            SendMagicLinkResult.Success
        }.getOrElseWithLog { SendMagicLinkResult.Error(it) }
    }

    private fun processError(e: Throwable) {
        Timber.e(e, "processError() ")
        // The network message is chosen only when an IOException occurs and the helper reports no
        // internet; an IOException while online gets the server problem message.
        val messageResId = when {
            e is IOException && !networkHelper.isInternetAvailable() -> R.string.mobile_account_login_sign_in_label_generic_network_error
            else -> R.string.mobile_server_communication_problem
        }

        mutableErrorMessage.value = resources.getString(messageResId)
    }

    /**
     * Emitted through the navigation delegate; CheckEmailAction carries the source and email on to
     * the next screen.
     */
    interface NavigationAction {
        object GoBackAction : NavigationAction
        object GoToLoginAction : NavigationAction
        class CheckEmailAction(
            val source: Source,
            val email: String
        ) : NavigationAction
    }

    /**
     * The source feeds tracking and the check-email action; the error type decides every label and
     * the button's behaviour.
     */
    class Arguments(
        val source: Source,
        val errorType: ErrorType
    ) : PersistentData

    /**
     * Result of one resend attempt, keeping the throwable so processError can pick a message.
     */
    sealed class SendMagicLinkResult {
        object Success : SendMagicLinkResult()
        class Error(val throwable: Throwable) : SendMagicLinkResult()
    }
}
