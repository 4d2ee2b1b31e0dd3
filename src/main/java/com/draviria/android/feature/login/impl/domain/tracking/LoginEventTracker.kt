/*
 * Records login, registration, password-reset and replace-user actions by building an event for
 * each callback and passing it to the EventSender. Some events come from LoginEventFactory and
 * others are built directly here. No callback returns a value or holds state between calls. Only a
 * successful simple-token login also calls the TrackingInvalidator after its events are sent.
 */
package com.draviria.android.feature.login.impl.domain.tracking

import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.event.model.AuthEmailSignIn
import com.draviria.android.feature.tracking.event.model.AuthForgotPasswordError
import com.draviria.android.feature.tracking.event.model.AuthForgotPasswordRequest
import com.draviria.android.feature.tracking.event.model.AuthForgotPasswordSuccess
import com.draviria.android.feature.tracking.event.model.AuthLoginDisplayed
import com.draviria.android.feature.tracking.event.model.AuthLoginError
import com.draviria.android.feature.tracking.event.model.AuthLoginSuccess
import com.draviria.android.feature.tracking.event.model.AuthOneTapLoginAllowed
import com.draviria.android.feature.tracking.event.model.AuthRegistrationError
import com.draviria.android.feature.tracking.event.model.AuthRegistrationSuccess
import com.draviria.android.feature.tracking.event.model.FirebaseSignUp
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.Login
import com.draviria.android.feature.tracking.sender.EventSender

/**
 * All three dependencies are injected. trackingInvalidator is used only through
 * invalidateTrackingAccount.
 */
class LoginEventTracker(
    private val factory: LoginEventFactory,
    private val eventSender: EventSender,
    private val trackingInvalidator: TrackingInvalidator,
) {

    fun onAskForMagicLink(source: Source, screen: Login.Screen) {
        eventSender.sendEvent(factory.createAuthAskForMagicLink(source, screen))
    }

    fun onCloseButtonPressed(source: Source, screen: Login.Screen) {
        eventSender.sendEvent(factory.createAuthCloseButtonPressed(source, screen))
    }

    fun onMagicLinkUsedForAuth() {
        eventSender.sendEvent(factory.createAuthMagicLinkUsedForAuth())
    }

    /**
     * This builds AuthLoginSuccess directly with the ACCOUNT_VERIFICATION method. Email and source
     * are both nullable, unlike the simple-token success path, which needs both.
     */
    fun onAccountVerified(email: String?, source: Source?) {
        eventSender.sendEvent(AuthLoginSuccess(Login.Method.ACCOUNT_VERIFICATION, email, source))
    }

    fun onOpenEmailAppButtonDisplayed(source: Source, screen: Login.Screen) {
        eventSender.sendEvent(factory.createAuthOpenEmailAppButtonDisplayed(source, screen))
    }

    fun onOpenEmailAppButtonTapped(source: Source, screen: Login.Screen) {
        eventSender.sendEvent(factory.createAuthOpenEmailAppButtonTapped(source, screen))
    }

    fun onRequestNewEmailTapped(source: Source, screen: Login.Screen) {
        eventSender.sendEvent(factory.createAuthRequestNewEmailTapped(source, screen))
    }

    fun onLoginWithMagicLinkFailed(reason: String?) {
        eventSender.sendEvent(factory.createAuthWithMagicLinkFailed(reason))
    }

    /**
     * This sends two events for one sign-in, first the AuthLoginSuccess and then the LoginEvent.
     * It invalidates the tracking account only after both are sent, so both events are sent before
     * invalidateAccount is called. The failure path sends one event and invalidates nothing.
     */
    fun onLoginWithSimpleTokenSucceeded(email: String, source: Source) {
        eventSender.sendEvent(factory.createAuthWithSimpleTokenSuccess(email, source))
        eventSender.sendEvent(factory.createFirebaseAuthWithSimpleTokenSuccess())
        invalidateTrackingAccount()
    }

    fun onLoginWithSimpleTokenFailed(message: String, email: String?) {
        eventSender.sendEvent(factory.createAuthWithSimpleTokenFailed(message, email))
    }

    fun onLoginDisplayed(source: Source?) {
        eventSender.sendEvent(AuthLoginDisplayed(source))
    }

    fun onEmailSignIn(source: Source) {
        eventSender.sendEvent(AuthEmailSignIn(source))
    }

    fun onGoogleOneTapLoginAllowed(source: Source?) {
        eventSender.sendEvent(AuthOneTapLoginAllowed(source))
    }

    /**
     * A null reason is sent as an empty string, so the event always has a non-null reason.
     */
    fun onRegistrationError(email: String, reason: String?) {
        eventSender.sendEvent(AuthRegistrationError(email, reason ?: ""))
    }

    fun onRegistrationSuccess(email: String) {
        eventSender.sendEvent(AuthRegistrationSuccess(email))
    }

    fun onFirebaseSignUp() {
        eventSender.sendEvent(FirebaseSignUp())
    }

    fun onForgotPasswordError(email: String) {
        eventSender.sendEvent(AuthForgotPasswordError(email))
    }

    fun onAuthForgotPasswordRequest() {
        eventSender.sendEvent(AuthForgotPasswordRequest())
    }

    fun onAuthForgotPasswordSuccess() {
        eventSender.sendEvent(AuthForgotPasswordSuccess())
    }

    /**
     * A null message becomes "". The email is always null because the Facebook paths here have
     * none.
     */
    fun onUnsuccessfulFacebookLoginResultLogs(message: String?) {
        trackAuthLoginError(Login.Method.FACEBOOK, message ?: "", null)
    }

    fun onUnsuccessfulFacebookLoginDeclinedPermission() {
        // A fixed error code stands in for a free-text message, so a declined email permission can
        // be told apart from other Facebook failures.
        val errorCodeGetEmailDeclined = "declinedPermissionEmail"
        trackAuthLoginError(Login.Method.FACEBOOK, errorCodeGetEmailDeclined, null)
    }

    /**
     * Both Facebook failure callbacks pass through this helper, which wraps the method, reason and
     * email in a single AuthLoginError.
     */
    private fun trackAuthLoginError(type: Login.Method, reason: String, email: String?) {
        eventSender.sendEvent(AuthLoginError(type, reason, email))
    }

    fun onReplaceUserDisplayed(source: Source) {
        eventSender.sendEvent(factory.createAuthReplaceUserDisplayed(source))
    }

    fun onReplaceUserSignInButtonTapped(source: Source) {
        eventSender.sendEvent(factory.createAuthReplaceUserSignInButtonTapped(source))
    }

    fun onReplaceUserGuestButtonTapped(source: Source) {
        eventSender.sendEvent(factory.createAuthReplaceUserGuestButtonTapped(source))
    }

    fun onReplaceUserCloseButtonTapped(source: Source) {
        eventSender.sendEvent(factory.createAuthReplaceUserCloseButtonTapped(source))
    }

    /**
     * This is called only from onLoginWithSimpleTokenSucceeded, after that method's events have
     * been sent.
     */
    private fun invalidateTrackingAccount() {
        trackingInvalidator.invalidateAccount()
    }
}
