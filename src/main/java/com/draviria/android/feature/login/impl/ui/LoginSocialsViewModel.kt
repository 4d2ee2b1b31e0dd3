/*
 * Holds the state and outcome of a social sign-in. onSocialStart raises the in-progress flag
 * before a provider is launched, and the handlers for each answer clear it; for a Facebook result
 * that happens only after the use case's suspend sign-in returns. Successes navigate to the
 * success destination with the source. Failures either go to processError or open the login error
 * dialog with a generic message.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.domain.usecase.FacebookLoginUseCase
import com.draviria.android.feature.login.impl.domain.usecase.GoogleLoginUseCase
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.R
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.PersistentData
import com.facebook.login.LoginResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Signs in with Google or Facebook; which of them the buttons offer is the arguments' mode.
 */
class LoginSocialsViewModel(
    private val resources: ResourcesHelper,
    val arguments: Arguments,
    networkHelper: NetworkHelper,
    private val facebookLoginUseCase: FacebookLoginUseCase,
    private val eventTracker: LoginEventTracker,
) : BaseLoginViewModel(resources, networkHelper) {

    private val _inProgress = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = _inProgress.asStateFlow()

    /**
     * True for AVAILABLE, FACEBOOK and BOTH, because only GOOGLE hides the Facebook button.
     */
    val isFacebookVisible = arguments.mode != Mode.GOOGLE

    /**
     * The overlay is cleared when the provider answers, fails or is cancelled.
     */
    fun onSocialStart() {
        _inProgress.value = true
    }

    fun onGoogleSignIn(result: GoogleLoginUseCase.SignInResult) {
        _inProgress.value = false
        when (result) {
            GoogleLoginUseCase.SignInResult.Success -> onSignedIn()
            // Cancel only hides the indicator, so no error is shown for a sign-in the user backed
            // out of.
            GoogleLoginUseCase.SignInResult.Cancel -> Unit
            is GoogleLoginUseCase.SignInResult.Failure -> processError(result.exception)
        }
    }

    fun onFacebookSignIn(result: LoginResult) {
        viewModelScope.launch {
            // The flag stays set while the use case's suspend sign-in runs, so the indicator
            // covers the whole exchange.
            val signIn = facebookLoginUseCase.signIn(result, arguments.source)
            _inProgress.value = false
            when (signIn) {
                FacebookLoginUseCase.SignInResult.Success -> onSignedIn()
                // A declined permission is tracked separately, but the user sees the same generic
                // message as for an invalid account.
                FacebookLoginUseCase.SignInResult.NoPermission -> {
                    eventTracker.onUnsuccessfulFacebookLoginDeclinedPermission()
                    showError(resources.getString(R.string.mobile_server_communication_problem))
                }
                FacebookLoginUseCase.SignInResult.InvalidAccount ->
                    showError(resources.getString(R.string.mobile_server_communication_problem))
                is FacebookLoginUseCase.SignInResult.Failure -> processError(signIn.e)
            }
        }
    }

    /**
     * The exception may be null: it is tracked only when present, but the overlay is always hidden.
     */
    fun onFacebookSignInError(exception: Throwable?) {
        _inProgress.value = false
        exception?.let { eventTracker.onUnsuccessfulFacebookLoginResultLogs(it.message) }
    }

    fun onFacebookCancel() {
        _inProgress.value = false
    }

    private fun onSignedIn() {
        sendNavigationAction(NavigationAction.DestinationAction(Destinations.Success(arguments.source)))
    }

    /**
     * The message is shown as the LoginError dialog destination, and dismissing that dialog pops
     * back to this screen.
     */
    private fun showError(message: String) {
        sendNavigationAction(NavigationAction.DestinationAction(Destinations.LoginError(errorMessage = message)))
    }

    class Arguments(
        val source: Source,
        val mode: Mode,
        val email: String? = null,
    ) : PersistentData

    /**
     * Besides hiding Facebook for GOOGLE, the screen passes the mode to
     * GoogleLoginUseCase.isGoogleAvailable.
     */
    enum class Mode {
        AVAILABLE, GOOGLE, FACEBOOK, BOTH
    }
}
