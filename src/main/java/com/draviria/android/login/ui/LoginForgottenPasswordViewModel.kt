/*
 * Backs the forgotten-password form: the typed email is kept in saved state, seeded from the
 * Arguments' email, with a validation message and a one-shot confirmation event beside it.
 * Submitting validates first and, only when that passes, launches a coroutine that posts Loading,
 * tracks the request and suspends on the first result from the login engine. Success posts the
 * confirmation, a failed result sends a message through the error channel, and thrown errors go to
 * processError; Loaded is posted in the finally block on each path. Acknowledging the confirmation
 * sends the home navigation action.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.event.LiveEvent
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.draviria.android.login.engine.LoginEngine
import com.skypicker.main.R
import com.evtevia.skypicker.utils.FormValidator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.awaitFirst

class LoginForgottenPasswordViewModel(
    state: SavedStateHandle,
    networkHelper: NetworkHelper,
    private val resources: ResourcesHelper,
    private val dispatchers: Dispatchers,
    private val loginEngine: LoginEngine,
    private val eventTracker: LoginEventTracker
) : LoginBaseErrorViewModel<LoginForgottenPasswordViewModel.Arguments>(state, resources, networkHelper) {

    val email: LiveData<String> by stateLiveData(null, arguments.email)

    val emailError: LiveData<String?> by liveData(null)

    val showConfirmation: LiveEvent<Unit> by liveEvent()

    /**
     * Throws rather than building defaults, so any call to it fails with IllegalStateException.
     */
    override fun createDefaultArguments() = throw IllegalStateException("no args")

    fun setForgottenPasswordEmail(emailForgottenPassword: CharSequence) {
        email.setValue(emailForgottenPassword.toString())
        // Clears the old message on each edit, so a stale error is not shown against new text.
        emailError.setValue(null)
    }

    @JvmOverloads
    fun validateEmail(email: String? = null): Boolean {
        // A null argument falls back to the current field value; the validator returns null for a
        // valid email, otherwise the message to show.
        val emailError = FormValidator.validateEmail(resources, email ?: this.email.value)
        this.emailError.setValue(emailError)
        return emailError == null
    }

    fun onForgottenPasswordSubmit() {
        // A null field becomes an empty string before validation.
        val email = email.value.orEmpty()
        // An invalid email stops here, with its message already set by validateEmail, so no
        // request is made.
        if (!validateEmail(email)) return
        viewModelScope.launch { resetPassword(email) }
    }

    /**
     * The work runs on the default dispatcher, which is why post methods are used instead of
     * setValue.
     */
    private suspend fun resetPassword(email: String) = withContext(dispatchers.default) {
        try {
            postViewState(ViewState.Loading)
            eventTracker.onAuthForgotPasswordRequest()
            // awaitFirst suspends until the first emission; if the stream completes empty it
            // throws, and the catch block handles it.
            val result = loginEngine.forgottenPasswordWithEmail(email).awaitFirst()
            if (result.isSuccess) {
                eventTracker.onAuthForgotPasswordSuccess()
                showConfirmation.postValue(Unit)
            } else {
                eventTracker.onForgotPasswordError(email)
                errorMessageChannel.offer(resources.getString(R.string.mobile_account_invalid_email_address_provided))
            }
        } catch (e: Throwable) {
            processError(e)
        } finally {
            postViewState(ViewState.Loaded)
        }
    }

    fun onConfirmationAcknowledge() {
        sendNavigationAction(LoginWrapperViewModel.NavigationAction.HomeAction)
    }

    class Arguments(val email: String) : PersistentData()
}
