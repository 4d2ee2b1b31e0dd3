/*
 * Gives login view models shared error handling: a thrown error becomes navigation to the login
 * error screen, and a server error string becomes a localized message. Subclasses call
 * processError from failure paths and getLocalizedMessage when they show text themselves. Both
 * read strings through the resources helper. Navigation actions go out through the delegated
 * NavigationDelegate, so whoever observes it receives the error destination.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.annotation.StringRes
import com.draviria.android.feature.account.api.domain.AuthenticationError
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import java.io.IOException

abstract class BaseLoginViewModel(
    private val resources: ResourcesHelper,
    private val networkHelper: NetworkHelper
) : ComposeViewModel(), INavigationDelegate<NavigationAction> by NavigationDelegate() {

    protected fun processError(e: Throwable) {
        Timber.e(e, "processError() ")

        // Only an IOException raised while the network helper reports no internet gets the network
        // message. An IOException with internet present, or any other error, gets the server
        // communication message.
        val messageRes = if (e is IOException && !networkHelper.isInternetAvailable()) {
            R.string.mobile_account_login_sign_in_label_generic_network_error
        } else {
            R.string.mobile_server_communication_problem
        }

        sendNavigationAction(
            NavigationAction.DestinationAction(
                Destinations.LoginError(errorMessage = resources.getString(messageRes))
            )
        )
    }

    /**
     * Only the already-exists message takes a format argument, the email. Every other resource is
     * read without arguments.
     */
    private fun hasEmailParameter(@StringRes messageRes: Int) = when (messageRes) {
        R.string.account_login_already_exists -> true
        else -> false
    }

    protected fun getLocalizedMessage(message: String?, email: String?): String? {
        // A missing message falls back to the generic server text rather than going through
        // resolve.
        if (message == null) {
            return resources.getString(R.string.mobile_server_communication_problem)
        }
        // Each resolved error picks one string resource. Some share text: LOGIN_FAILED shows the
        // wrong-password text, and UNKNOWN shows the same server text as a null message.
        val messageRes = when (AuthenticationError.resolve(message)) {
            AuthenticationError.LOGIN_ALREADY_EXISTS -> R.string.account_login_already_exists
            AuthenticationError.WRONG_PASSWORD -> R.string.mobile_core_new_login_enter_the_password_label_wrong_password
            AuthenticationError.PASSWORD_HAS_PATTERN -> R.string.mobile_account_password_has_pattern
            AuthenticationError.PASSWORD_TOO_COMMON -> R.string.mobile_account_password_too_common
            AuthenticationError.PASSWORD_TOO_SIMPLE -> R.string.mobile_account_password_too_simple
            AuthenticationError.PASSWORD_TOO_SHORT -> R.string.account_password_too_short
            AuthenticationError.NO_AUTH_CREDENTIALS -> R.string.mobile_account_no_auth_credentials
            AuthenticationError.INVALID_AUTH_CREDENTIALS -> R.string.mobile_account_invalid_auth_credentials
            AuthenticationError.USER_BLOCKED -> R.string.mobile_account_user_temporarily_blocked_from_login
            AuthenticationError.LOGIN_FAILED -> R.string.mobile_core_new_login_enter_the_password_label_wrong_password
            AuthenticationError.USER_IS_NOT_VERIFIED -> R.string.mobile_account_user_is_not_verified
            AuthenticationError.INVALID_EMAIL_ADDRESS_PROVIDED -> R.string.mobile_account_invalid_email_address_provided
            AuthenticationError.ERROR -> R.string.mobile_common_error
            AuthenticationError.USER_NOT_EXIST -> R.string.account_user_with_email_does_not_exist
            AuthenticationError.UNKNOWN -> R.string.mobile_server_communication_problem
            // When resolve yields null, the message itself is returned untouched, so the text
            // arrives untranslated.
            null -> return message
        }
        // For example, LOGIN_ALREADY_EXISTS formats the passed email into its message. The email
        // is passed as given, even when null.
        return if (hasEmailParameter(messageRes)) {
            resources.getString(messageRes, email)
        } else {
            resources.getString(messageRes)
        }
    }
}
