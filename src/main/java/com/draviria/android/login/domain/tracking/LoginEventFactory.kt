/*
 * Builds the login analytics event objects for the magic-link, back-button, screen-change and
 * simple-token flows, without sending them; LoginEventTracker passes each result to its event
 * helper. The class holds no state, so each call returns a new event built only from its
 * arguments. The simple-token methods add SignInMethod.SIMPLE_TOKEN's string as the sign-in
 * method.
 */
package com.draviria.android.login.domain.tracking

import com.evtevia.skypicker.logging.event.model.AuthAskForMagicLink
import com.evtevia.skypicker.logging.event.model.AuthBackButtonPressed
import com.evtevia.skypicker.logging.event.model.AuthLoginError
import com.evtevia.skypicker.logging.event.model.AuthLoginSuccess
import com.evtevia.skypicker.logging.event.model.AuthMagicLinkUsed
import com.evtevia.skypicker.logging.event.model.AuthScreenChanged
import com.evtevia.skypicker.logging.event.model.AuthWithMagicLinkFailed
import com.evtevia.skypicker.logging.event.model.FirebaseLogin
import com.evtevia.skypicker.logging.event.model.enums.Login
import com.evtevia.skypicker.logging.event.model.enums.Source

class LoginEventFactory {

    fun createAuthAskForMagicLink(screen: Login.Screen): AuthAskForMagicLink {
        return AuthAskForMagicLink(screen)
    }

    fun createAuthBackButtonPressed(screen: Login.Screen): AuthBackButtonPressed {
        return AuthBackButtonPressed(screen)
    }

    fun createAuthMagicLinkUsedForAuth(): AuthMagicLinkUsed {
        return AuthMagicLinkUsed()
    }

    fun createAuthScreenChanged(screen: Login.Screen): AuthScreenChanged {
        return AuthScreenChanged(screen)
    }

    /**
     * A null reason is passed on unchanged, because this factory applies no default, unlike the
     * tracker's registration error path.
     */
    fun createAuthWithMagicLinkFailed(reason: String?): AuthWithMagicLinkFailed {
        return AuthWithMagicLinkFailed(reason)
    }

    fun createAuthWithSimpleTokenSuccess(
        email: String,
        source: Source
    ): AuthLoginSuccess {
        // The method label comes from the enum, so this event carries "simple token" rather than a
        // value supplied by the caller.
        return AuthLoginSuccess(SignInMethod.SIMPLE_TOKEN.value, email, source)
    }

    fun createFirebaseAuthWithSimpleTokenSuccess(): FirebaseLogin {
        return FirebaseLogin(SignInMethod.SIMPLE_TOKEN.value)
    }

    fun createAuthWithSimpleTokenFailed(message: String, email: String?): AuthLoginError {
        return AuthLoginError(SignInMethod.SIMPLE_TOKEN.value, message, email)
    }
}
