/*
 * Keeps the typed password in a state flow, with the zxcvbn strength derived from it. Submitting
 * checks the password, then runs the facade's e-mail sign-up on the default dispatcher with
 * isLoading raised. On success it tracks the registration and navigates to the check-email step. A
 * facade error or thrown failure goes to passwordError or the base error handling; passwordError
 * is the state shared by editing, validation and sign-up.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.shared.base.R
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.nulabinc.zxcvbn.Zxcvbn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the password step of e-mail sign-up for the e-mail and source carried in arguments.
 */
class LoginEmailSignUpViewModel(
    networkHelper: NetworkHelper,
    val arguments: Destinations.EmailSignUp,
    private val resources: ResourcesHelper,
    private val dispatchers: Dispatchers,
    private val loginFacade: ILoginFacade,
    private val eventTracker: LoginEventTracker,
) : BaseLoginViewModel(resources, networkHelper) {

    /**
     * Built on first use: the eager strength flow starts on the empty password, which yields null
     * without a measure, so the first non-empty password or validation creates it.
     */
    private val zxcvbn by lazy { Zxcvbn() }

    val email: String = arguments.email

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password.asStateFlow()

    /**
     * An empty password gives null rather than a zxcvbn score, so no strength is shown for an empty field.
     */
    val passwordStrength: StateFlow<Int?> = _password
        .map { if (it.isEmpty()) null else zxcvbn.measure(it).score }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _passwordError = MutableStateFlow<String?>(null)
    val passwordError: StateFlow<String?> = _passwordError.asStateFlow()

    private val _passwordStrengthHintViewVisible = MutableStateFlow(false)
    val passwordStrengthHintViewVisible: StateFlow<Boolean> = _passwordStrengthHintViewVisible.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    fun setEmailSignUpPassword(passwordSignUp: String) {
        _password.value = passwordSignUp
        // Editing clears the old error until the next submit.
        _passwordError.value = null
    }

    /**
     * Checks the given password, or the stored one when none is passed, and returns true only with
     * no error. Example: "abc" gives the too-short error and hides the hint; "abcdefgh" passes,
     * and shows the hint only if its score is 0 or 1.
     */
    fun validatePassword(password: String? = null): Boolean {
        val passwordValue = password ?: _password.value
        val error = when {
            passwordValue.isEmpty() -> resources.getString(R.string.forms_this_field_must_be_filled)
            // Counts UTF-16 chars: 7 fails, 8 passes.
            passwordValue.length < MIN_PASSWORD_LENGTH -> resources.getString(R.string.account_password_too_short)
            else -> null
        }
        _passwordError.value = error
        // The hint is shown for an otherwise valid password with a weak zxcvbn score.
        _passwordStrengthHintViewVisible.value = error == null && zxcvbn.measure(passwordValue).score < 2
        return error == null
    }

    fun onEmailSignUpSubmit() {
        val password = _password.value
        if (!validatePassword(password)) return
        // The password is read before launching, so edits made while sign-up runs don't change what is sent.
        viewModelScope.launch { processSignUp(password) }
    }

    private suspend fun processSignUp(password: String) {
        withContext(dispatchers.default) {
            try {
                // The flag is set on the default dispatcher; the finally block clears it after
                // success, a facade error or a thrown failure alike.
                _isLoading.value = true
                when (val result = loginFacade.signUpByEmail(email, password)) {
                    ILoginFacade.SignUpResult.Success -> {
                        eventTracker.onRegistrationSuccess(email)
                        eventTracker.onFirebaseSignUp()
                        // isSignUp = true tells the check-email step this came from sign-up; the
                        // source is passed on unchanged.
                        sendNavigationAction(
                            NavigationAction.DestinationAction(Destinations.CheckEmail(arguments.source, email, isSignUp = true))
                        )
                    }
                    is ILoginFacade.SignUpResult.Error -> {
                        // The facade's error text shows under the password field, in the base
                        // class's localized form for this e-mail.
                        _passwordError.value = getLocalizedMessage(result.message, email)
                        eventTracker.onRegistrationError(email, result.message)
                    }
                }
            } catch (error: Throwable) {
                // A thrown failure goes to the base error handling; its message, which may be
                // null, is still tracked.
                processError(error)
                eventTracker.onRegistrationError(email, error.message)
            } finally {
                _isLoading.value = false
            }
        }
    }

    private companion object {
        const val MIN_PASSWORD_LENGTH = 8
    }
}
