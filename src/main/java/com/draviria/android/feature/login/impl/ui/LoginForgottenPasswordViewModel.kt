/*
 * Holds the state of the forgotten-password form and sends a reset link for the entered email. The
 * email starts from the navigation arguments, is edited through setForgottenPasswordEmail and is
 * validated on submit; a coroutine then calls the login facade on the default dispatcher while
 * isLoading is true. A true result shows a confirmation, a false result navigates to a login error
 * screen, and thrown errors go to processError. Acknowledging the confirmation hides it and
 * navigates home with the back stack cleared.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.lifecycle.viewModelScope

import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.util.validateEmail
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.navigationcompose.typed.createRoutePattern

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginForgottenPasswordViewModel(
    networkHelper: NetworkHelper,
    private val arguments: Destinations.ResetPassword,
    private val resources: ResourcesHelper,
    private val dispatchers: Dispatchers,
    private val loginFacade: ILoginFacade,
    private val eventTracker: LoginEventTracker,
) : BaseLoginViewModel(resources, networkHelper) {
    private val _email = MutableStateFlow(arguments.email)
    val email: StateFlow<String> = _email.asStateFlow()

    private val _emailError = MutableStateFlow<String?>(null)
    val emailError: StateFlow<String?> = _emailError.asStateFlow()

    private val _showConfirmation = MutableStateFlow(false)
    val showConfirmation: StateFlow<Boolean> = _showConfirmation.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun setForgottenPasswordEmail(emailForgottenPassword: CharSequence) {
        _email.value = emailForgottenPassword.toString()
        // Each edit clears the error, so an old message stays hidden until the next validation.
        _emailError.value = null
    }

    fun validateEmail(email: String?): Boolean {
        // A null argument falls back to the current field value, and the stored message also
        // drives emailError in the UI.
        _emailError.value = validateEmail(resources, email ?: _email.value)
        return _emailError.value == null
    }

    fun onForgottenPasswordSubmit() {
        // The value is read once, so validation and the request use the same address.
        val email = email.value
        if (!validateEmail(email)) {
            return
        }

        viewModelScope.launch {
            resetPassword(email)
        }
    }

    private suspend fun resetPassword(email: String) {
        // MutableStateFlow values can be set from any thread, so the flags are updated directly on
        // the default dispatcher.
        withContext(dispatchers.default) {
            try {
                _isLoading.value = true
                eventTracker.onAuthForgotPasswordRequest()
                if (loginFacade.sendResetPasswordLink(email)) {
                    eventTracker.onAuthForgotPasswordSuccess()
                    _showConfirmation.value = true
                } else {
                    // A false result is handled as a rejected address and leads to the error
                    // destination with a localized message, unlike thrown errors.
                    eventTracker.onForgotPasswordError(email)
                    sendNavigationAction(
                        NavigationAction.DestinationAction(
                            Destinations.LoginError(
                                resources.getString(
                                    R.string.mobile_account_invalid_email_address_provided
                                )
                            )
                        )
                    )
                }
            } catch (throwable: Throwable) {
                // Thrown errors are passed to the base view model's processError.
                processError(throwable)
            } finally {
                // Runs after success, a false result or an exception, so loading always ends.
                _isLoading.value = false
            }
        }
    }

    fun onConfirmationAcknowledge() {
        // The confirmation flag is reset before navigating.
        _showConfirmation.value = false
        sendNavigationAction(
            NavigationAction.DestinationAction(
                Destinations.Home,
                clearBackStack = true,
                isClearBackStackInclusive = { startDestination ->
                    listOf(
                        createRoutePattern(Destinations.Home.serializer()),
                        createRoutePattern(Destinations.ProvidedEmail.serializer())
                    ).contains(startDestination)
                }
            )
        )
    }
}
