/*
 * Drives an email sign-up form whose three fields live in saved-state LiveData, with each edit
 * clearing that field's error. Submitting checks the email, then the password length, then that
 * the confirmation matches, and stops at the first failure before calling the login engine on the
 * default dispatcher. Loading state is posted around the call. A success is tracked and sends a
 * check-email navigation action. A failure response message is offered to the error channel and a
 * thrown error goes to processError, and both are tracked. As the password changes it is scored,
 * and that score decides whether the weak-password hint shows.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.draviria.android.login.engine.LoginEngine
import com.nulabinc.zxcvbn.Zxcvbn
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.utils.FormValidator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext

class LoginEmailSignUpViewModel(
    state: SavedStateHandle,
    networkHelper: NetworkHelper,
    private val resources: ResourcesHelper,
    private val dispatchers: Dispatchers,
    private val loginEngine: LoginEngine,
    private val eventTracker: LoginEventTracker
) : LoginBaseErrorViewModel<LoginEmailSignUpViewModel.Arguments>(state, resources, networkHelper) {

    /**
     * Built lazily, so the estimator is only created when a non-empty password is first scored.
     */
    private val zxcvbn by lazy { Zxcvbn() }
    /**
     * Arguments must always be supplied, because falling back to defaults throws an
     * IllegalStateException.
     */
    override fun createDefaultArguments(): Nothing = error("no args")

    /**
     * The email passed in the arguments seeds this field.
     */
    val email by stateLiveData(arguments.email)
    val emailError by liveData<String?>()

    val password by stateLiveData("")
    val passwordError by liveData<String?>(null)
    /**
     * distinctUntilChanged makes this emit only when blankness flips, so typing "a" then "ab"
     * emits true once.
     */
    val passwordToggle = password.asFlow().map { it.isNotBlank() }.distinctUntilChanged().asLiveData()

    val confirmPassword by stateLiveData("")
    val confirmPasswordError by liveData<String?>(null)
    val confirmPasswordToggle = confirmPassword.asFlow().map { it.isNotBlank() }.distinctUntilChanged().asLiveData()

    /**
     * An empty password maps to null rather than a score, so the hint check below treats it as
     * unscored.
     */
    val passwordStrength = Transformations.map(password) {
        if (it.isEmpty()) null else zxcvbn.measure(it).score
    }
    val passwordStrengthHintViewVisible by liveData(false)

    fun setEmailSignUpEmail(emailSignUp: CharSequence) {
        email.value = emailSignUp.toString()
        emailError.value = null
    }

    fun setEmailSignUpPassword(passwordSignUp: CharSequence) {
        password.value = passwordSignUp.toString()
        passwordError.value = null
    }

    fun setEmailSignUpConfirmPassword(passwordSignUpConfirm: CharSequence) {
        confirmPassword.value = passwordSignUpConfirm.toString()
        confirmPasswordError.value = null
    }

    @JvmOverloads
    fun validateEmail(email: String? = null): Boolean {
        // A null argument falls back to the field's current value, which is how the no-argument
        // overload validates the form state.
        val error = FormValidator.validateEmail(resources, email ?: this.email.value)
        emailError.value = error
        return error == null
    }

    @JvmOverloads
    fun validatePassword(password: String? = null): Boolean {
        val passwordValue = password ?: this.password.value
        // Passwords shorter than 8 characters, or empty ones, produce an error message.
        val error = FormValidator.validateTextNotEmptyWithMinLengthCheck(resources, passwordValue, 8)

        passwordError.value = error
        // Hint is shown for an otherwise valid password with a weak zxcvbn score
        passwordStrengthHintViewVisible.value = error == null && (passwordStrength.value.let { it != null && it < 2 })
        return error == null
    }

    /**
     * Each null argument falls back to the matching field value, so callers can validate either
     * explicit text or the current state.
     */
    fun validateConfirmPassword(password: String?, confirmPassword: String?): Boolean {
        val passwordValue = password ?: this.password.value
        val confirmPasswordValue = confirmPassword ?: this.confirmPassword.value

        // The comparison is exact and case-sensitive, so "Abc" and "abc" do not match.
        val error = if (passwordValue == confirmPasswordValue) {
            null
        } else {
            resources.getString(R.string.mobile_core_new_login_register_an_account_label_password_does_not_match)
        }

        confirmPasswordError.value = error
        return error == null
    }

    fun onEmailSignUpSubmit() {
        val email = email.value.orEmpty()
        val password = password.value.orEmpty()
        val confirmPassword = confirmPassword.value.orEmpty()

        // The && chain short-circuits, so validators after the first failure do not run and those
        // fields keep their previous error text.
        if (!isFormValid(email, password, confirmPassword)) return
        viewModelScope.launch { processSignUp(email, password) }
    }

    private fun isFormValid(email: String, password: String, confirmPassword: String) =
        validateEmail(email) && validatePassword(password) && validateConfirmPassword(password, confirmPassword)

    suspend fun processSignUp(email: String, password: String) {
        withContext(dispatchers.default) {
            try {
                postViewState(ViewState.Loading)
                // awaitFirst suspends until the Rx source emits, and if the source errors, the
                // exception lands in the catch block below.
                val response = loginEngine.signUpWithEmail(email, password).awaitFirst()
                if (response.isSuccess) {
                    eventTracker.onRegistrationSuccess(email)
                    eventTracker.onFirebaseSignUp()
                    sendNavigationAction(LoginWrapperViewModel.NavigationAction.CheckEmailAction(email, true))
                } else {
                    errorMessageChannel.offer(response.message.orEmpty())
                    eventTracker.onRegistrationError(email, response.message)
                }
            } catch (error: Throwable) {
                processError(error)
                eventTracker.onRegistrationError(email, error.message)
            } finally {
                // Running this in finally means Loaded is posted whether sign-up succeeded,
                // returned a failure, or threw.
                postViewState(ViewState.Loaded)
            }
        }
    }

    class Arguments(
        val source: Source,
        val email: String
    ) : PersistentData()
}
