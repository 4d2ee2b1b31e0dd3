package com.draviria.android.feature.login.impl.ui

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.account.api.domain.ILoginFacade.AccountInfoResult
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.navigation.Destinations.EmailInput
import com.draviria.android.feature.login.impl.navigation.Destinations.EmailSignIn
import com.draviria.android.feature.login.impl.navigation.Destinations.EmailSignUp
import com.draviria.android.feature.login.impl.navigation.Destinations.ProvidedEmail
import com.draviria.android.feature.login.impl.navigation.Destinations.SocialsExist
import com.draviria.android.feature.login.impl.ui.LoginSocialsExistViewModel.Mode
import com.draviria.android.feature.login.impl.usecase.ValidateEmailUseCase
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.navigationcompose.typed.createRoutePattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoginEmailInputViewModel(
    resources: ResourcesHelper,
    networkHelper: NetworkHelper,
    private val arguments: Destinations,
    private val dispatchers: Dispatchers,
    private val useCase: ValidateEmailUseCase,
    private val playServicesChecker: PlayServicesChecker,
) : BaseLoginViewModel(
    resources,
    networkHelper
) {

    private val _email: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * The email entered by the user
     */
    val email: StateFlow<String> = _email.asStateFlow()

    private val _emailError: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * The error message for the email address. Null if no error should be displayed.
     */
    val emailError: StateFlow<String?> = _emailError.asStateFlow()

    private val _loading = MutableStateFlow(false)
    /**
     * True while the account info is loading
     */
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Sets a new email
     *
     * @param emailInput The email to set
     */
    fun setEmail(emailInput: CharSequence) {
        _email.value = emailInput.toString()
        // Any edit hides the previous error until the next validate call.
        _emailError.value = null
    }

    /**
     * Validates the email entered by the user
     *
     * When validation returns false - it also updates the UI state with the specific error
     *
     * @return True if the email is valid, false otherwise
     */
    fun validate(): Boolean {
        val emailValidationResult: ValidateEmailUseCase.ValidationResult =
            useCase.validateEmail(email.value)
        val isEmailValid =
            emailValidationResult is ValidateEmailUseCase.ValidationResult.VALID

        _emailError.value = when (emailValidationResult) {
            is ValidateEmailUseCase.ValidationResult.VALID -> null
            is ValidateEmailUseCase.ValidationResult.INVALID -> emailValidationResult.errorMessage
        }

        return isEmailValid
    }

    /**
     * Checks if the account exists for the email user wrote into the text field.
     * Also it navigates to the proper screen based on the result.
     */
    fun onCheckEmailExists() {
        // The email is read before launching, so edits made through setEmail while the request
        // runs do not change what is looked up.
        val emailString = email.value

        // Validation also sets emailError, so an invalid email shows its message and no request is
        // made.
        if (!validate()) return

        viewModelScope.launch {
            // Failures are handled inside getAccountInfo rather than thrown, so loading is reset
            // after both success and failure.
            _loading.value = true
            getAccountInfo(emailString)
            _loading.value = false
        }
    }

    /**
     * Fetches account info for [email] and launches navigation to proper destination.
     *
     * @param email Email to fetch the info for
     *
     * @return The [Result] of fetching the [AccountInfoResult]
     */
    private suspend fun getAccountInfo(email: String): Result<AccountInfoResult> =
        withContext(dispatchers.default) {
            // A success switches to the main dispatcher because processAccountInfoSuccess sends a
            // navigation action, while a failure goes to processError on the default dispatcher.
            val accountResult = useCase.getAccountInfo(email)
            accountResult
                .takeIf { it.isSuccess }
                ?.getOrThrow()
                ?.let { withContext(dispatchers.main) { processAccountInfoSuccess(email, it) } }
            accountResult.exceptionOrNull()?.let(::processError)
            accountResult
        }

    /**
     * Processes result from fetching account info - [result].
     *
     * @param email Email used to fetch the [result]
     * @param result [AccountInfoResult] which contains info about [email]
     */
    @VisibleForTesting
    internal fun processAccountInfoSuccess(
        email: String,
        result: AccountInfoResult
    ) {
        val playServicesExist = playServicesChecker.isPlayServicesAvailable

        val isProvidedEmail = arguments is ProvidedEmail
        // Only ProvidedEmail and EmailInput carry a source; for any other destination this returns
        // without navigating.
        val source = when (arguments) {
            is ProvidedEmail -> arguments.source
            is EmailInput -> arguments.source
            else -> null
        } ?: return

        val argument =
            if (result.exists) {
                // Google sign-in needs Play Services but Facebook does not, so an account with
                // both socials on a device without Play Services gets Mode.FACEBOOK, and one with
                // only Google falls through to EmailSignIn.
                if (playServicesExist && result.google && result.facebook) {
                    SocialsExist(
                        source,
                        email,
                        Mode.BOTH,
                        isProvidedEmail
                    )
                } else if (playServicesExist && result.google) {
                    SocialsExist(
                        source,
                        email,
                        Mode.GOOGLE,
                        isProvidedEmail
                    )
                } else if (result.facebook) {
                    SocialsExist(
                        source,
                        email,
                        Mode.FACEBOOK,
                        isProvidedEmail
                    )
                } else {
                    EmailSignIn(source, email, isProvidedEmail)
                }
            } else {
                EmailSignUp(source, email, isProvidedEmail)
            }

        sendNavigationAction(
            NavigationAction.DestinationAction(
                argument,
                isProvidedEmail
            ) {
                // The route predicate matches only the ProvidedEmail route pattern.
                it == createRoutePattern(ProvidedEmail.serializer())
            }
        )
    }

    /**
     * Sets the provided email via [setEmail]
     * and calls [onCheckEmailExists] to validate it
     */
    fun onEmailProvided() {
        (arguments as? ProvidedEmail)?.email?.let {
            // This runs only when the arguments are ProvidedEmail with a non-null email. Otherwise
            // error() throws IllegalStateException.
            setEmail(it)
            onCheckEmailExists()
        } ?: error("Provided email cannot be null ")
    }

}
