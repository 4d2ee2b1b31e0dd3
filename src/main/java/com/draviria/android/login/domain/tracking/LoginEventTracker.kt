/*
 * Turns login, registration and password-reset outcomes into analytics events and hands each one
 * to BaseEventHelper.sendEvent. Magic-link and simple-token events come from LoginEventFactory,
 * while the rest are built inline or through the private track helpers, which tag them with a
 * SignInMethod string. Each successful provider sign-in sends a login-success event, then a
 * Firebase login event, refreshes user info, and finally reports whether a token came back. The
 * class keeps no mutable state, and its only inputs are the three injected collaborators and the
 * call arguments.
 */
package com.draviria.android.login.domain.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.AuthForgotPasswordError
import com.evtevia.skypicker.logging.event.model.AuthForgotPasswordRequest
import com.evtevia.skypicker.logging.event.model.AuthForgotPasswordSuccess
import com.evtevia.skypicker.logging.event.model.AuthLoginDisplayed
import com.evtevia.skypicker.logging.event.model.AuthLoginError
import com.evtevia.skypicker.logging.event.model.AuthLoginSuccess
import com.evtevia.skypicker.logging.event.model.AuthLoginTokenErrorWhenRetrievingToken
import com.evtevia.skypicker.logging.event.model.AuthLoginTokenErrorWhenRetrievingUserInfo
import com.evtevia.skypicker.logging.event.model.AuthLoginTokenReceived
import com.evtevia.skypicker.logging.event.model.AuthRegistrationError
import com.evtevia.skypicker.logging.event.model.AuthRegistrationSuccess
import com.evtevia.skypicker.logging.event.model.FirebaseLogin
import com.draviria.android.feature.tracking.event.model.FirebaseSignUp
import com.evtevia.skypicker.logging.event.model.enums.Login
import com.evtevia.skypicker.logging.event.model.enums.Source

/**
 * resources is read only to look up the declined-permission message, while factory and eventHelper
 * serve the public methods.
 */
class LoginEventTracker(
    private val factory: LoginEventFactory,
    private val eventHelper: BaseEventHelper,
    private val resources: ResourcesHelper
) {

    fun onAskForMagicLink(screen: Login.Screen) {
        eventHelper.sendEvent(factory.createAuthAskForMagicLink(screen))
    }

    fun onBackButtonPressed(screen: Login.Screen) {
        eventHelper.sendEvent(factory.createAuthBackButtonPressed(screen))
    }

    fun onMagicLinkUsedForAuth() {
        eventHelper.sendEvent(factory.createAuthMagicLinkUsedForAuth())
    }

    fun onLoginScreenChanged(screen: Login.Screen) {
        eventHelper.sendEvent(factory.createAuthScreenChanged(screen))
    }

    fun onLoginWithMagicLinkFailed(reason: String?) {
        eventHelper.sendEvent(factory.createAuthWithMagicLinkFailed(reason))
    }

    /**
     * The order matches the provider success paths: success event, then Firebase login, then a
     * user-info refresh. No token event is sent here because no token is passed in.
     */
    fun onLoginWithSimpleTokenSucceeded(email: String, source: Source) {
        eventHelper.sendEvent(factory.createAuthWithSimpleTokenSuccess(email, source))
        eventHelper.sendEvent(factory.createFirebaseAuthWithSimpleTokenSuccess())
        eventHelper.updateUserInfo()
    }

    fun onLoginWithSimpleTokenFailed(message: String, email: String?) {
        eventHelper.sendEvent(factory.createAuthWithSimpleTokenFailed(message, email))
    }

    fun onLoginDisplayed(source: Source?) {
        eventHelper.sendEvent(AuthLoginDisplayed(source))
    }

    fun onRegistrationError(email: String, reason: String?) {
        // A null reason is sent as an empty string, so this event never receives null for it.
        eventHelper.sendEvent(AuthRegistrationError(email, reason ?: ""))
    }

    fun onRegistrationSuccess(email: String) {
        eventHelper.sendEvent(AuthRegistrationSuccess(email))
    }

    fun onFirebaseSignUp() {
        eventHelper.sendEvent(FirebaseSignUp())
    }

    fun onForgotPasswordError(email: String) {
        eventHelper.sendEvent(AuthForgotPasswordError(email))
    }

    fun onAuthForgotPasswordRequest() {
        eventHelper.sendEvent(AuthForgotPasswordRequest())
    }

    fun onAuthForgotPasswordSuccess() {
        eventHelper.sendEvent(AuthForgotPasswordSuccess())
    }

    /**
     * The message is used only when the token is missing. A null or "" token sends the
     * token-retrieval error carrying message, while any non-empty token, for example "abc", sends
     * the token-received event instead. The three calls before the check run in every case.
     */
    fun onSuccessfulEmailSignInLogs(email: String, token: String?, message: String,
                                    source: Source?) {
        val signInMethod = SignInMethod.EMAIL
        trackAuthLoginSuccess(signInMethod, email, source)
        trackFirebaseLogin(signInMethod)
        trackUserInfo()

        if (token.isNullOrEmpty()) {
            trackAuthLoginTokenErrorWhenRetrievingToken(message)
        }
        else {
            trackAuthLoginTokenReceived()
        }
    }

    /**
     * A null reason becomes "" through orEmpty, and the email is always attached.
     */
    fun onUnsuccessfulEmailSignInLogs(email: String, reason: String?) {
        trackAuthLoginError(SignInMethod.EMAIL, reason.orEmpty(), email)
    }

    /**
     * Runs the same four-step sequence as the email path, tagged "facebook".
     */
    fun onSuccessfulFacebookSignInLogs(email: String, token: String?, message: String,
                                       source: Source?) {
        val signInMethod = SignInMethod.FACEBOOK
        trackAuthLoginSuccess(signInMethod, email, source)
        trackFirebaseLogin(signInMethod)
        trackUserInfo()

        if (token.isNullOrEmpty()) {
            trackAuthLoginTokenErrorWhenRetrievingToken(message)
        }
        else {
            trackAuthLoginTokenReceived()
        }
    }

    fun onUnsuccessfulFacebookSignInLogs(email: String, reason: String?) {
        trackAuthLoginError(SignInMethod.FACEBOOK, reason.orEmpty(), email)
    }

    /**
     * The error is sent with a null email, because this method receives none.
     */
    fun onUnsuccessfulFacebookLoginResultLogs(reason: String?) {
        trackAuthLoginError(SignInMethod.FACEBOOK, reason.orEmpty(), null)
    }

    fun onUnsuccessfulFacebookLoginDeclinedPermission() {
        // The reason text is a localized string resource rather than a message supplied by the
        // caller.
        trackAuthLoginError(SignInMethod.FACEBOOK,
                resources.getString(R.string.value_facebook_declined_permission_email), null)
    }

    /**
     * Runs the same sequence as the email path, tagged "google".
     */
    fun onSuccessfulGoogleSignInLogs(email: String, token: String?, message: String,
                                     source: Source?) {
        val signInMethod = SignInMethod.GOOGLE
        trackAuthLoginSuccess(signInMethod, email, source)
        trackFirebaseLogin(signInMethod)
        trackUserInfo()

        if (token.isNullOrEmpty()) {
            trackAuthLoginTokenErrorWhenRetrievingToken(message)
        }
        else {
            trackAuthLoginTokenReceived()
        }
    }

    fun onUnsuccessfulGoogleSignInLogs(email: String, reason: String?) {
        trackAuthLoginError(SignInMethod.GOOGLE, reason.orEmpty(), email)
    }

    /**
     * Here message comes before token, unlike the other success methods, so callers that pass
     * arguments by position must follow this order. The event sequence is otherwise the same,
     * tagged "magic link".
     */
    fun onSuccessfulMagicSignInLogs(email: String, message: String, token: String?,
                                    source: Source?) {
        val signInMethod = SignInMethod.MAGIC
        trackAuthLoginSuccess(signInMethod, email, source)
        trackFirebaseLogin(signInMethod)
        trackUserInfo()

        if (token.isNullOrEmpty()) {
            trackAuthLoginTokenErrorWhenRetrievingToken(message)
        }
        else {
            trackAuthLoginTokenReceived()
        }
    }

    /**
     * Unlike the other failure methods, message is already non-null and email may be null, so both
     * pass through unchanged.
     */
    fun onUnsuccessfulMagicSignInLogs(message: String, email: String?) {
        trackAuthLoginError(SignInMethod.MAGIC, message, email)
    }

    fun onAuthLoginTokenErrorWhenRetrievingUserInfo(reason: String) {
        eventHelper.sendEvent(AuthLoginTokenErrorWhenRetrievingUserInfo(reason))
    }

    /**
     * This is public so callers can refresh user info on their own. Each success path also calls
     * it, so calling it again right after one of them refreshes twice.
     */
    fun trackUserInfo() {
        eventHelper.updateUserInfo()
    }

    private fun trackAuthLoginTokenErrorWhenRetrievingToken(message: String) {
        eventHelper.sendEvent(AuthLoginTokenErrorWhenRetrievingToken(message))
    }

    /**
     * Sends the method's string form rather than the enum itself; for example, FACEBOOK becomes
     * "facebook".
     */
    private fun trackAuthLoginError(signInMethod: SignInMethod, message: String,
                                    email: String?) {
        eventHelper.sendEvent(AuthLoginError(signInMethod.value, message, email))
    }

    private fun trackAuthLoginSuccess(signInMethod: SignInMethod, email: String,
                                      source: Source?) {
        eventHelper.sendEvent(AuthLoginSuccess(signInMethod.value, email, source))
    }

    private fun trackAuthLoginTokenReceived() {
        eventHelper.sendEvent(AuthLoginTokenReceived())
    }

    private fun trackFirebaseLogin(signInMethod: SignInMethod) {
        eventHelper.sendEvent(FirebaseLogin(signInMethod.value))
    }
}
