/*
 * Backs an email sign-in screen where the email and source come from the screen arguments and only
 * the password is typed. The password and its error live in saved state. The submit path checks
 * that the password is not empty, then signs in through the login engine on a background
 * dispatcher while showing a loading view state. Success or failure is reported through navigation
 * actions, the password error field or the shared error handling. A separate path requests a magic
 * link for the same email and drives its own button-loading flag.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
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
import com.draviria.android.login.domain.model.exception.InvalidLoginException
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.draviria.android.login.engine.LoginEngine
import com.skypicker.main.R
import com.evtevia.skypicker.extension.applySubstringBoldStyle
import com.evtevia.skypicker.logging.event.model.enums.Login
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.utils.FormValidator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class LoginEmailSignInViewModel(
    state: SavedStateHandle,
    networkHelper: NetworkHelper,
    private val resources: ResourcesHelper,
    private val dispatchers: Dispatchers,
    private val loginEngine: LoginEngine,
    private val eventTracker: LoginEventTracker
) : LoginBaseErrorViewModel<LoginEmailSignInViewModel.Arguments>(state, resources, networkHelper) {

    val password: LiveData<String> by stateLiveData(defaultValue = "")
    val passwordError: LiveData<String?> by stateLiveData<String?>(defaultValue = null)

    /**
     * True only while the password has a non-whitespace character; distinctUntilChanged means
     * typing "a" then "ab" emits true once, not twice.
     */
    val passwordToggle: LiveData<Boolean> = password.asFlow()
        .map { it.isNotBlank() }
        .distinctUntilChanged()
        .asLiveData()

    val isRequestMagicLinkButtonLoading: LiveData<Boolean> by liveData(false)
    /**
     * Built once at construction from the arguments; the email is formatted into the string and
     * then that email substring is styled bold.
     */
    val requestMagicLinkText = formatRequestMagicLinkText(arguments.email)

    /**
     * Arguments must always be supplied, because falling back to defaults throws
     * IllegalStateException with "no args".
     */
    override fun createDefaultArguments(): Nothing = error("no args")

    fun setEmailSignInPassword(passwordSignIn: CharSequence) {
        setValue(password, passwordSignIn.toString())
        // Clearing the error on every edit removes a stale message as soon as the user types.
        setValue(passwordError, null)
    }

    /**
     * Generates a no-argument overload for Java callers. A null argument falls back to the current
     * password value, and a null validator result means the password is valid.
     */
    @JvmOverloads
    fun validatePassword(password: String? = null): Boolean {
        val passwordError = FormValidator.validateTextNotEmpty(resources, password
                ?: this.password.value)
        setValue(this.passwordError, passwordError)
        return passwordError == null
    }

    fun onEmailSignInSubmit() {
        val password = password.value.orEmpty()
        // Validation runs before launching, so an empty password never reaches the engine and only
        // shows the field error.
        if (!validatePassword(password)) return

        viewModelScope.launch {
            signIn(password)
        }
    }

    fun onForgottenPasswordButtonClick() {
        sendNavigationAction(LoginWrapperViewModel.NavigationAction.ForgottenPasswordAction(arguments.email))
    }

    fun onEmailSignInRequestMagicLinkButtonClicked() {
        viewModelScope.launch {
            requestMagicLink()
        }
    }

    private suspend fun signIn(password: String) {
        // Work runs off the main thread, which is why this path posts values instead of setting
        // them.
        withContext(dispatchers.default) {
            try {
                postViewState(ViewState.Loading)

                loginEngine.signInWithEmail(arguments.email, password, arguments.source).await()
                sendNavigationAction(LoginWrapperViewModel.NavigationAction.SuccessAction)

            } catch (e: InvalidLoginException) {
                postValue(passwordError, getLocalizedMessage(e.message, arguments.email))
            } catch (e: Throwable) {
                processError(e)
            } finally {
                // Runs after success and after either failure, so the loading state is always
                // cleared.
                postViewState(ViewState.Loaded)
            }
        }
    }

    private suspend fun requestMagicLink() {
        withContext(dispatchers.default) {
            // The event is tracked before the request, whatever its outcome.
            eventTracker.onAskForMagicLink(Login.Screen.KIWI_LOGIN)
            postValue(isRequestMagicLinkButtonLoading, true)

            try {
                loginEngine.requestMagicLink(arguments.email).await()
                sendNavigationAction(LoginWrapperViewModel.NavigationAction.CheckEmailAction(arguments.email, false))

            } catch (e: Throwable) {
                processError(e)
            } finally {
                // Resets the button whether the request succeeded or threw.
                postValue(isRequestMagicLinkButtonLoading, false)
            }
        }
    }

    private fun formatRequestMagicLinkText(email: String): CharSequence {
        val text = resources.getString(R.string.mobile_core_new_login_enter_the_password_label_send_a_link,
                email)
        return text.applySubstringBoldStyle(resources, email)
    }

    class Arguments(val source: Source, val email: String) : PersistentData()
}
