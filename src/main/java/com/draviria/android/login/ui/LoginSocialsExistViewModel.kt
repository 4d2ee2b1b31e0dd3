/*
 * Drives the screen shown when an email address is already paired with a social sign-in, and
 * offers a magic link as the alternative. Title and subtitle strings follow the mode in the saved
 * arguments and are resolved lazily, while the bold link text is built when the view model is
 * constructed. A button click launches a request that records the event, shows a loading flag,
 * asks the login engine for the link and navigates to the email-check step, handing any failure to
 * the inherited error handling.
 */
package com.draviria.android.login.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.login.ui.LoginWrapperViewModel.NavigationAction.CheckEmailAction
import com.skypicker.main.R
import com.evtevia.skypicker.extension.applySubstringBoldStyle
import com.evtevia.skypicker.logging.event.model.enums.Login
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class LoginSocialsExistViewModel(
    state: SavedStateHandle,
    networkHelper: NetworkHelper,
    private val resources: ResourcesHelper,
    private val dispatchers: Dispatchers,
    private val loginEngine: LoginEngine,
    private val eventTracker: LoginEventTracker,
) : LoginBaseErrorViewModel<LoginSocialsExistViewModel.Arguments>(state, resources, networkHelper) {

    /**
     * There is no fallback: if the saved state holds no arguments, reading them throws with "no
     * args".
     */
    override fun createDefaultArguments(): Nothing = error("no args")

    val title: Int by lazy {
        getArguments().mode.let { mode ->
            when (mode) {
                Mode.BOTH -> R.string.mobile_core_new_login_address_is_paired_title_email_paired_with_social_account
                Mode.GOOGLE -> R.string.mobile_core_new_login_address_is_paired_title_email_paired_with_google
                Mode.FACEBOOK -> R.string.mobile_core_new_login_address_is_paired_title_email_paired_with_facebook
            }
        }
    }

    val subtitle: Int by lazy {
        getArguments().mode.let { mode ->
            when (mode) {
                Mode.BOTH -> R.string.mobile_core_new_login_address_is_paired_text_sign_in_with_social_account
                Mode.GOOGLE -> R.string.mobile_core_new_login_address_is_paired_text_sign_in_with_google
                Mode.FACEBOOK -> R.string.mobile_core_new_login_address_is_paired_text_sign_in_with_facebook
            }
        }
    }

    val isRequestMagicLinkButtonLoading: LiveData<Boolean> by liveData(false)

    /**
     * This runs in the constructor, so the arguments must already be in the saved state when the
     * view model is created.
     */
    val requestMagicLinkText = getArguments().email.let { email ->
        formatRequestMagicLinkText(email)
    }

    fun onSocialAccountExistsRequestMagicLinkButtonClicked() {
        viewModelScope.launch {
            requestMagicLink()
        }
    }

    /**
     * The whole request runs on the default dispatcher, off the main thread.
     */
    private suspend fun requestMagicLink() = withContext(dispatchers.default) {
        try {
            // The mode is mapped to the tracking screen, and BOTH is reported as any social
            // account.
            eventTracker.onAskForMagicLink(getArguments().mode.let {
                when (it) {
                    Mode.FACEBOOK -> Login.Screen.FACEBOOK
                    Mode.GOOGLE -> Login.Screen.GOOGLE
                    Mode.BOTH -> Login.Screen.ANY_SOCIAL
                }
            })
            postValue(isRequestMagicLinkButtonLoading, true)
            // await suspends until the Rx request finishes, and an error is rethrown here so that
            // the catch below receives it.
            loginEngine.requestMagicLink(getArguments().email).await()
            // Navigation is reached only after the link request has succeeded.
            sendNavigationAction(CheckEmailAction(getArguments().email, false))
        } catch (t: Throwable) {
            processError(t)
        } finally {
            // This runs on success, failure and cancellation alike, so the loading state always
            // ends with the attempt.
            postValue(isRequestMagicLinkButtonLoading, false)
        }
    }

    private fun formatRequestMagicLinkText(email: String): CharSequence {
        // The email is the format argument, and the same text is then bolded wherever it appears.
        val text = resources.getString(R.string.mobile_core_new_login_enter_the_password_label_send_a_link, email)
        return text.applySubstringBoldStyle(resources, email)
    }

    class Arguments(
        val source: Source,
        val mode: Mode,
        val email: String,
    ) : PersistentData()

    enum class Mode {
        FACEBOOK,
        GOOGLE,
        BOTH,
    }
}
