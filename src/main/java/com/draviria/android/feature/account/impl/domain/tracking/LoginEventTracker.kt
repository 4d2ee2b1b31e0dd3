/*
 * Records sign-in outcomes by sending tracking events through EventSender. Every successful
 * sign-in handler follows the same order: a success event with its method, then a LoginEvent with
 * the matching SignInMethod, then account invalidation through TrackingInvalidator, and last one
 * token event chosen by whether a token came back. Failed sign-ins send only an AuthLoginError
 * with the method, reason and email. Each private helper wraps one event constructor, so the
 * public handlers differ only in their method constants and in Google's extra event.
 */
package com.draviria.android.feature.account.impl.domain.tracking

import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.event.model.AuthGoogleLoginSuccess
import com.draviria.android.feature.tracking.event.model.AuthLoginError
import com.draviria.android.feature.tracking.event.model.AuthLoginSuccess
import com.draviria.android.feature.tracking.event.model.AuthLoginTokenErrorWhenRetrievingToken
import com.draviria.android.feature.tracking.event.model.AuthLoginTokenErrorWhenRetrievingUserInfo
import com.draviria.android.feature.tracking.event.model.AuthLoginTokenReceived
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.Login
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.account.login.LoginEvent
import com.draviria.mobile.events.account.login.SignInMethod

class LoginEventTracker(
    private val eventSender: EventSender,
    private val trackingInvalidator: TrackingInvalidator
) {
    fun onSuccessfulEmailSignInLogs(
        email: String,
        token: String?,
        message: String,
        source: Source?
    ) {
        trackAuthLoginSuccess(Login.Method.EMAIL, email, source)
        trackFirebaseLogin(SignInMethod.Email)
        invalidateTrackingAccount()
        // A null token and an empty token both count as missing. For example, token "" sends the
        // retrieval error with message, while "abc" sends AuthLoginTokenReceived and message goes
        // unused.
        if (token.isNullOrEmpty()) {
            trackAuthLoginTokenErrorWhenRetrievingToken(message)
        } else {
            trackAuthLoginTokenReceived()
        }
    }

    fun onUnsuccessfulEmailSignInLogs(email: String, message: String?) {
        // A null message is sent as an empty reason, so the error event always receives a string.
        trackAuthLoginError(Login.Method.EMAIL, message.orEmpty(), email)
    }

    fun onSuccessfulFacebookSignInLogs(
        email: String,
        token: String?,
        message: String,
        source: Source?
    ) {
        trackAuthLoginSuccess(Login.Method.FACEBOOK, email, source)
        trackFirebaseLogin(SignInMethod.Facebook)
        invalidateTrackingAccount()
        if (token.isNullOrEmpty()) {
            trackAuthLoginTokenErrorWhenRetrievingToken(message)
        } else {
            trackAuthLoginTokenReceived()
        }
    }

    fun onUnsuccessfulFacebookSignInLogs(email: String, message: String?) {
        trackAuthLoginError(Login.Method.FACEBOOK, message.orEmpty(), email)
    }

    fun onSuccessfulGoogleSignInLogs(
        email: String?,
        token: String?,
        message: String,
        source: Source?
    ) {
        trackAuthLoginSuccess(Login.Method.GOOGLE, email, source)
        trackFirebaseLogin(SignInMethod.Google)
        // Only Google sign-in sends this second success event. It comes after the generic success
        // event and before the account is invalidated.
        trackAuthGoogleLoginSuccess(email, source)
        invalidateTrackingAccount()
        if (token.isNullOrEmpty()) {
            trackAuthLoginTokenErrorWhenRetrievingToken(message)
        } else {
            trackAuthLoginTokenReceived()
        }
    }

    fun onUnsuccessfulGoogleSignInLogs(email: String?, message: String?) {
        trackAuthLoginError(Login.Method.GOOGLE, message.orEmpty(), email)
    }

    fun onSuccessfulMagicSignInLogs(
        message: String,
        token: String?,
        source: Source?
    ) {
        // Magic-link sign-in reports no email, so the success event receives null here.
        trackAuthLoginSuccess(Login.Method.MAGIC, null, source)
        trackFirebaseLogin(SignInMethod.MagicLink)
        invalidateTrackingAccount()
        if (token.isNullOrEmpty()) {
            trackAuthLoginTokenErrorWhenRetrievingToken(message)
        } else {
            trackAuthLoginTokenReceived()
        }
    }

    fun onAuthLoginTokenErrorWhenRetrievingUserInfo(reason: String) {
        eventSender.sendEvent(
            AuthLoginTokenErrorWhenRetrievingUserInfo(reason)
        )
    }

    /**
     * Unlike the other failure handlers, message is non-null and is passed on as given, and the
     * email parameter comes after it.
     */
    fun onUnsuccessfulMagicSignInLogs(message: String, email: String?) {
        trackAuthLoginError(Login.Method.MAGIC, message, email)
    }

    fun onUnsuccessfulVerifyEmailWithAlreadyVerified() {
        // Sends a fixed reason and no email. It builds the same event type as trackAuthLoginError
        // without going through that helper.
        eventSender.sendEvent(AuthLoginError(Login.Method.EMAIL, "email already verified", null))
    }

    /**
     * Public, so callers can invalidate account tracking without sending an event; every
     * successful sign-in handler also calls it.
     */
    fun invalidateTrackingAccount() {
        trackingInvalidator.invalidateAccount()
    }

    private fun trackAuthLoginError(type: Login.Method, reason: String, email: String?) {
        eventSender.sendEvent(AuthLoginError(type, reason, email))
    }

    private fun trackAuthLoginTokenErrorWhenRetrievingToken(reason: String) {
        eventSender.sendEvent(AuthLoginTokenErrorWhenRetrievingToken(reason))
    }

    private fun trackAuthLoginSuccess(type: Login.Method, email: String?, source: Source?) {
        eventSender.sendEvent(AuthLoginSuccess(type, email, source))
    }

    private fun trackAuthGoogleLoginSuccess(email: String?, source: Source?) {
        eventSender.sendEvent(AuthGoogleLoginSuccess(email, source))
    }

    private fun trackAuthLoginTokenReceived() {
        eventSender.sendEvent(AuthLoginTokenReceived())
    }

    private fun trackFirebaseLogin(method: SignInMethod) {
        eventSender.sendEvent(LoginEvent(method))
    }
}
