/*
 * Gives login-step view models a shared way to turn failures into user-facing text. processError
 * maps a throwable to an offline or server-problem string and pushes it into a buffered channel.
 * The UI collects that channel through errorMessageFlow. getLocalizedMessage maps known server
 * message texts to localized strings and otherwise returns the raw text.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import java.io.IOException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Common functionality for login steps to show error messages
 */
abstract class LoginBaseErrorViewModel<TArguments : PersistentData>(
    state: SavedStateHandle,
    private val resources: ResourcesHelper,
    private val networkHelper: NetworkHelper
) : BaseViewModel<TArguments>(state) {

    /**
     * When the buffer is full, the oldest pending message is dropped, so trySend does not fail or
     * suspend on overflow. Through receiveAsFlow each message reaches only one collector.
     */
    protected val errorMessageChannel = Channel<String>(
        capacity = Channel.BUFFERED,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val errorMessageFlow: Flow<String> = errorMessageChannel
        .receiveAsFlow()

    protected fun processError(e: Throwable) {
        // The offline text is used only for an IOException while the helper reports no internet.
        // An IOException while online, or any other throwable, gives the server-problem text.
        val state = if (e is IOException && !networkHelper.isInternetAvailable) {
            R.string.ios_offline_alert_text
        } else {
            R.string.mobile_server_communication_problem
        }

        errorMessageChannel.trySend(resources.getString(state)).isSuccess
    }

    protected fun getLocalizedMessage(message: String?, email: String?): String {
        // A null message becomes a fixed English fallback, which matches no case below and so is
        // returned as it is.
        val message = message ?: "Unknown error."

        // Messages are matched by exact text to a string resource. The login-exists cases return
        // early with the email inserted into the format, and a null email is inserted as an empty
        // string.
        val localizedId = when {
            // email is added manually
            message.startsWith("User with login") || message == "Login already exists." ->
                return String.format(resources.getString(R.string.account_login_already_exists), email ?: "")

            message == "User does not exist." -> R.string.account_user_with_email_does_not_exist
            message == "Login failed." -> R.string.mobile_core_new_login_enter_the_password_label_wrong_password

            message == "Wrong password." -> R.string.mobile_account_wrong_password
            message == "Password has a pattern." -> R.string.mobile_account_password_has_pattern
            message == "User is not verified." -> R.string.mobile_account_user_is_not_verified
            message == "error" -> R.string.mobile_common_error
            message == "You are temporarily blocked from other login attempts." ->
                R.string.mobile_account_user_temporarily_blocked_from_login
            message == "Invalid email address provided." -> R.string.mobile_account_invalid_email_address_provided
            message == "Password is too simple." -> R.string.mobile_account_password_too_simple
            message == "Password is too common." -> R.string.mobile_account_password_too_common
            message == "No authentication credentials." -> R.string.mobile_account_no_auth_credentials
            message == "Invalid authentication credentials." -> R.string.mobile_account_invalid_auth_credentials
            else -> null
        }

        // Unmatched messages, including the fallback text, are shown unchanged instead of being
        // localized.
        return if (localizedId != null) {
            resources.getString(localizedId)
        } else {
            message
        }
    }
}
