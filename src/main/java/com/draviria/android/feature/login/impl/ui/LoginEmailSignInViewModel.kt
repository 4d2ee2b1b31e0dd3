/*
 * Drives the password step of an email sign-in, for the email and source carried in the navigation
 * arguments. The UI writes the typed password in and reads back the password, its error text and
 * two busy flags as StateFlows. Submitting validates the password, signs in on the default
 * dispatcher, and then either navigates to the success screen or surfaces the failure. A separate
 * action requests a magic link and navigates to the check-email screen. Each busy flag is raised
 * before its coroutine starts and cleared in a finally block, so a second tap while one runs is
 * ignored.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.account.api.domain.exception.InvalidLoginException
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.tracking.event.model.enums.Login
import com.draviria.android.shared.base.R
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginEmailSignInViewModel(
    networkHelper: NetworkHelper,
    val arguments: Destinations.EmailSignIn,
    private val resources: ResourcesHelper,
    private val dispatchers: Dispatchers,
    private val loginFacade: ILoginFacade,
    private val eventTracker: LoginEventTracker,
) : BaseLoginViewModel(resources, networkHelper) {

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()
    private val _passwordError = MutableStateFlow<String?>(null)
    val passwordError: StateFlow<String?> = _passwordError.asStateFlow()

    private val _loginInProgress = MutableStateFlow(false)
    val loginInProgress: StateFlow<Boolean> = _loginInProgress.asStateFlow()

    private val _magicLinkLoading = MutableStateFlow(false)
    val magicLinkLoading: StateFlow<Boolean> = _magicLinkLoading.asStateFlow()

    fun setEmailSignInPassword(passwordSignIn: CharSequence) {
        _password.value = passwordSignIn.toString()
        // Editing clears any earlier error, so a stale message does not stay visible while the
        // user types.
        _passwordError.value = null
    }

    /**
     * Falls back to the stored password when no argument is given. Only emptiness is checked, so a
     * single space passes and the method returns null.
     */
    fun validatePassword(password: String? = null): String? {
        val passwordValue = password ?: _password.value
        return when {
            passwordValue.isEmpty() -> {
                resources.getString(R.string.forms_this_field_must_be_filled)
            }

            else -> null
        }
    }

    fun onEmailSignInSubmit() {
        val password = _password.value
        val passwordError = validatePassword(password)
        if (passwordError.isNullOrBlank()) {
            // Atomically flips the flag from false to true; if a sign-in is already running, this
            // tap is dropped. The flag is cleared only in signIn's finally block.
            if (!_loginInProgress.compareAndSet(false, true)) return
            viewModelScope.launch {
                signIn(password)
            }
        } else {
            _passwordError.value = passwordError
        }
    }

    fun onForgottenPasswordButtonClick() {
        sendNavigationAction(NavigationAction.DestinationAction(Destinations.ResetPassword(arguments.source, arguments.email)))
    }

    fun onEmailSignInRequestMagicLinkButtonClicked() {
        // Uses the same guard as submit, here cleared in requestMagicLink's finally block.
        if (!_magicLinkLoading.compareAndSet(false, true)) return
        viewModelScope.launch {
            requestMagicLink()
        }
    }

    private suspend fun signIn(password: String) {
        withContext(dispatchers.default) {
            try {
                _loginInProgress.value = true
                // A rejected credential raises InvalidLoginException and is shown under the
                // password field. Any other throwable is passed to processError, and the success
                // navigation is skipped.
                loginFacade.signInByEmail(arguments.email, password, arguments.source)
                sendNavigationAction(NavigationAction.DestinationAction(Destinations.Success(arguments.source)))
            } catch (e: InvalidLoginException) {
                _passwordError.value = getLocalizedMessage(e.message, arguments.email)
            } catch (e: Throwable) {
                processError(e)
            } finally {
                _loginInProgress.value = false
            }
        }
    }

    private suspend fun requestMagicLink() {
        withContext(dispatchers.default) {
            // The event is tracked before the request, so an attempt is recorded even when sending
            // fails.
            eventTracker.onAskForMagicLink(arguments.source, Login.Screen.LOGIN_PASSWORD)
            _magicLinkLoading.value = true
            try {
                loginFacade.sendMagicLink(email = arguments.email)
                sendNavigationAction(NavigationAction.DestinationAction(Destinations.CheckEmail(arguments.source, arguments.email, false)))
            } catch (error: Throwable) {
                processError(error)
            } finally {
                _magicLinkLoading.value = false
            }
        }
    }
}
