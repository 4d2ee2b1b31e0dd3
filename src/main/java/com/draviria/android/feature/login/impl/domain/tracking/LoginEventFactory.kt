/*
 * Builds tracking event objects for the login flow from the values passed in. It holds no state,
 * so every call returns a new event and sends nothing itself. LoginEventTracker calls these
 * methods and hands each result to its EventSender. The tracker also builds several auth events
 * directly instead of going through this class.
 */
package com.draviria.android.feature.login.impl.domain.tracking

import com.draviria.android.feature.tracking.event.model.AuthAskForMagicLink
import com.draviria.android.feature.tracking.event.model.AuthCloseButtonPressed
import com.draviria.android.feature.tracking.event.model.AuthLoginError
import com.draviria.android.feature.tracking.event.model.AuthLoginSuccess
import com.draviria.android.feature.tracking.event.model.AuthMagicLinkUsed
import com.draviria.android.feature.tracking.event.model.AuthOpenEmailAppButtonDisplayed
import com.draviria.android.feature.tracking.event.model.AuthOpenEmailAppButtonTapped
import com.draviria.android.feature.tracking.event.model.AuthReplaceUserCloseButtonTapped
import com.draviria.android.feature.tracking.event.model.AuthReplaceUserDisplayed
import com.draviria.android.feature.tracking.event.model.AuthReplaceUserGuestButtonTapped
import com.draviria.android.feature.tracking.event.model.AuthReplaceUserSignInButtonTapped
import com.draviria.android.feature.tracking.event.model.AuthRequestNewEmailButtonTapped
import com.draviria.android.feature.tracking.event.model.AuthWithMagicLinkFailed
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.Login
import com.draviria.mobile.events.account.login.LoginEvent
import com.draviria.mobile.events.account.login.SignInMethod

class LoginEventFactory {

    fun createAuthAskForMagicLink(source: Source, screen: Login.Screen) = AuthAskForMagicLink(source, screen)

    fun createAuthCloseButtonPressed(source: Source, screen: Login.Screen) = AuthCloseButtonPressed(source, screen)

    /**
     * This event takes no arguments, so it carries no source or screen.
     */
    fun createAuthMagicLinkUsedForAuth() = AuthMagicLinkUsed()

    /**
     * The reason stays nullable here, unlike onRegistrationError in the tracker, which replaces a
     * null reason with "".
     */
    fun createAuthWithMagicLinkFailed(reason: String?) = AuthWithMagicLinkFailed(reason)

    /**
     * The method is fixed to SIMPLE_TOKEN, so callers pass only the email and the source. The
     * tracker sends this event together with the LoginEvent from the next method.
     */
    fun createAuthWithSimpleTokenSuccess(email: String, source: Source) = AuthLoginSuccess(Login.Method.SIMPLE_TOKEN, email, source)

    /**
     * This builds a LoginEvent from a separate event package, tagged with
     * SignInMethod.SimpleToken. It reports the same successful simple-token sign-in as the method
     * above.
     */
    fun createFirebaseAuthWithSimpleTokenSuccess() = LoginEvent(SignInMethod.SimpleToken)

    /**
     * This builds an AuthLoginError with the SIMPLE_TOKEN method. The email is nullable because a
     * failure can happen before any email is known.
     */
    fun createAuthWithSimpleTokenFailed(message: String, email: String?) = AuthLoginError(Login.Method.SIMPLE_TOKEN, message, email)

    fun createAuthOpenEmailAppButtonDisplayed(source: Source, screen: Login.Screen) =
        AuthOpenEmailAppButtonDisplayed(source, screen)

    fun createAuthOpenEmailAppButtonTapped(source: Source, screen: Login.Screen) =
        AuthOpenEmailAppButtonTapped(source, screen)

    fun createAuthRequestNewEmailTapped(source: Source, screen: Login.Screen) = AuthRequestNewEmailButtonTapped(source, screen)

    /**
     * The replace-user events take only a source, while the other button events here also carry a
     * Login.Screen.
     */
    fun createAuthReplaceUserDisplayed(source: Source) = AuthReplaceUserDisplayed(source)

    fun createAuthReplaceUserSignInButtonTapped(source: Source) = AuthReplaceUserSignInButtonTapped(source)

    fun createAuthReplaceUserGuestButtonTapped(source: Source) = AuthReplaceUserGuestButtonTapped(source)

    fun createAuthReplaceUserCloseButtonTapped(source: Source) = AuthReplaceUserCloseButtonTapped(source)
}
