/*
 * Runs the social sign-in part of a login screen: it picks the Google and Facebook button labels
 * and the chooser title from the argument mode and the build flavor, and it turns button taps into
 * navigation actions. After a tap, the screen runs the provider flow and calls onSocialStart to
 * show the overlay. It then passes the provider result to onGoogleSignIn or onFacebookSignIn.
 * Those launch a coroutine that signs in through loginEngine. The coroutine then sends a success
 * action, or reports errors through the inherited errorMessageChannel and processError. Every
 * sign-in, error and cancel path resets progressOverlayVisible to false.
 */
package com.draviria.android.login.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.liveEvent
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.event.LiveEvent
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.draviria.android.login.engine.LoginEngine
import com.skypicker.main.R
import com.evtevia.skypicker.constant.BuildFlavor
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class LoginSocialsViewModel(
        state: SavedStateHandle,
        networkHelper: NetworkHelper,
        buildFlavor: BuildFlavor,
        private val resources: ResourcesHelper,
        private val context: Context,
        private val dispatchers: Dispatchers,
        private val loginEngine: LoginEngine,
        private val eventTracker: LoginEventTracker,
        private val crashlytics: Crashlytics
) : LoginBaseErrorViewModel<LoginSocialsViewModel.Arguments>(state, resources, networkHelper) {

    /**
     * Chinese-market flavors hide Facebook, and Google is also hidden without Play Services; these
     * flags only affect AVAILABLE mode.
     */
    private val isFacebookImplicitlyVisible = !buildFlavor.isForChineseMarket()

    private val isGoogleImplicitlyVisible = !buildFlavor.isForChineseMarket() && !buildFlavor.isWithoutPlayServices()

    /**
     * Computed from arguments on the first getter call, then cached.
     */
    private val googleText by lazy { resolveGoogleTitle() }

    private val facebookText by lazy { resolveFacebookTitle() }

    private val chooseTitle by lazy { resolveChooseTitle() }

    val progressOverlayVisible: LiveData<Boolean> by liveData(false)

    /**
     * Carries the Play Services connection status code from
     * GooglePlayServicesAvailabilityException so the screen can react to it.
     */
    val onGoogleError: LiveEvent<Int> by liveEvent<Int>()

    /**
     * Returning Nothing means this always throws, so the screen must always be created with
     * Arguments.
     */
    override fun createDefaultArguments(): Nothing = error("no args")

    /**
     * If loginEngine already holds an email, a warning step that carries it comes first; null and
     * "" both go straight to the Google flow.
     */
    fun onGoogleSignInSubmit() {
        val email = loginEngine.getEmail()

        @Suppress("RemoveRedundantQualifierName")
        if (email.isNullOrEmpty()) {
            sendNavigationAction(NavigationAction.GoogleAction)
        } else {
            sendNavigationAction(NavigationAction.WarnEmailGoogleAction(email))
        }
    }

    fun onFacebookSignInSubmit() {
        val email = loginEngine.getEmail()

        @Suppress("RemoveRedundantQualifierName")
        if (email.isNullOrEmpty()) {
            sendNavigationAction(NavigationAction.FacebookAction)
        } else {
            sendNavigationAction(NavigationAction.WarnEmailFacebookAction(email))
        }
    }

    /**
     * Call this before starting a provider flow; only the sign-in, error and cancel handlers hide
     * the overlay again.
     */
    fun onSocialStart() {
        progressOverlayVisible.value = true
    }

    /**
     * Runs in viewModelScope, so clearing the ViewModel cancels the work; a null result still runs
     * and ends in the generic error.
     */
    fun onGoogleSignIn(result: GoogleSignInResult?) {
        viewModelScope.launch { signInWithGoogle(result) }
    }

    fun onFacebookSignIn(result: LoginResult) {
        viewModelScope.launch { signInWithFacebook(result) }
    }

    /**
     * A null exception only hides the overlay; a non-null one is tracked with its message.
     */
    fun onFacebookSignInError(exception: Throwable?) {
        progressOverlayVisible.value = false
        exception?.let {
            eventTracker.onUnsuccessfulFacebookLoginResultLogs(it.message)
        }
    }

    fun onFacebookCancel() {
        progressOverlayVisible.value = false
    }

    @VisibleForTesting
    internal suspend fun signInWithGoogle(result: GoogleSignInResult?) {
        // Runs on the default dispatcher because GoogleAuthUtil.getToken blocks; LiveData is
        // therefore updated with postValue.
        withContext(dispatchers.default) {
            try {
                val account = result?.signInAccount

                val email = account?.email
                if (email != null) {
                    val token = GoogleAuthUtil.getToken(context, email, "oauth2:https://www.googleapis.com/auth/userinfo.profile")
                    // await rethrows an Rx failure, which the Throwable catch passes to
                    // processError.
                    loginEngine.signInWithGoogle(email, token, arguments.source).await()
                    sendNavigationAction(LoginWrapperViewModel.NavigationAction.SuccessAction)
                } else if (result?.status?.statusCode != 12501) {
                    // 12501: sign-in cancelled by the user, no error shown
                    if (result?.status?.statusCode == 10) {
                        val exception = IllegalStateException("GoogleSignIn developer error")

                        Timber.e(exception)

                        crashlytics.log(exception)
                    }

                    errorMessageChannel.offer(resources.getString(R.string.auth_social_error))
                }
            } catch (ex: GooglePlayServicesAvailabilityException) {
                onGoogleError.postValue(ex.connectionStatusCode)
            } catch (t: Throwable) {
                processError(t)
            } finally {
                // The finally block runs on success, on failure and on cancellation.
                progressOverlayVisible.postValue(false)
            }
        }
    }

    @VisibleForTesting
    internal suspend fun signInWithFacebook(result: LoginResult) {
        withContext(dispatchers.default) {
            try {
                // If email permission was declined, no Graph request is made; only tracking and
                // the generic error follow.
                if (result.recentlyDeniedPermissions.contains("email")) {
                    eventTracker.onUnsuccessfulFacebookLoginDeclinedPermission()
                    errorMessageChannel.offer(resources.getString(R.string.auth_social_error))
                } else {
                    val request = GraphRequest(result.accessToken, "me", bundleOf("fields" to "email"), HttpMethod.GET)
                    // executeAndWait blocks, which is why this runs on the default dispatcher.
                    val response = request.executeAndWait()
                    if (response.jsonObject.has("email")) {
                        // Signs in with the email read from the Graph response and the raw
                        // Facebook access token string.
                        loginEngine.signInWithFacebook(response.jsonObject.getString("email"), result.accessToken.token, arguments.source).await()
                        sendNavigationAction(LoginWrapperViewModel.NavigationAction.SuccessAction)
                    } else {
                        // The request succeeded, but the account gave no email, so a different
                        // message is shown.
                        errorMessageChannel.offer(resources.getString(R.string.social_invalid_account))
                    }
                }
            } catch (t: Throwable) {
                processError(t)
            } finally {
                progressOverlayVisible.postValue(false)
            }
        }
    }

    /**
     * BOTH shows the generic label whatever the flavor; GOOGLE shows the paired-address label;
     * FACEBOOK gives 0, so with mode FACEBOOK only the Facebook paired label is set.
     */
    private fun resolveGoogleTitle() = when (arguments.mode) {
        LoginSocialsViewModel.Mode.AVAILABLE -> if (isGoogleImplicitlyVisible) R.string.mobile_common_google else 0
        LoginSocialsViewModel.Mode.BOTH -> R.string.mobile_common_google
        LoginSocialsViewModel.Mode.GOOGLE -> R.string.mobile_core_new_login_address_is_paired_button_sign_in_with_google
        else -> 0
    }

    private fun resolveFacebookTitle() = when (arguments.mode) {
        LoginSocialsViewModel.Mode.AVAILABLE -> if (isFacebookImplicitlyVisible) R.string.mobile_common_facebook else 0
        LoginSocialsViewModel.Mode.BOTH -> R.string.mobile_common_facebook
        LoginSocialsViewModel.Mode.FACEBOOK -> R.string.mobile_core_new_login_address_is_paired_button_sign_in_with_facebook
        else -> 0
    }

    /**
     * Shown only in AVAILABLE mode with at least one provider allowed; e.g. a Chinese-market
     * flavor in AVAILABLE mode gets 0.
     */
    private fun resolveChooseTitle() = if (arguments.mode == Mode.AVAILABLE && (isGoogleImplicitlyVisible || isFacebookImplicitlyVisible)) {
        R.string.mobile_core_new_login_manage_your_booking_label_social_account
    } else {
        0
    }

    @StringRes
    fun getChooseTitle() = chooseTitle

    @StringRes
    fun getFacebookText() = facebookText

    @StringRes
    fun getGoogleText() = googleText

    /**
     * source is passed to every loginEngine sign-in call; mode drives all three titles.
     */
    class Arguments(val source: Source, val mode: Mode) : PersistentData()

    /**
     * The WarnEmail variants carry the email loginEngine already held when the button was tapped.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        object GoogleAction : NavigationAction()
        object FacebookAction : NavigationAction()
        class WarnEmailGoogleAction(val email: String) : NavigationAction()
        class WarnEmailFacebookAction(val email: String) : NavigationAction()
    }

    enum class Mode {
        AVAILABLE, GOOGLE, FACEBOOK, BOTH
    }
}
