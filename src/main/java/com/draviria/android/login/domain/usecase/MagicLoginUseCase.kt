/*
 * Signs a user in with a magic-link token and turns the outcome into a Result instead of letting
 * exceptions escape. The public signIn wraps the private overload: that overload awaits the
 * engine's Rx sign-in on the IO dispatcher, tracks the use and returns Success. Any throwable goes
 * to onSignInError, which logs it, maps it to an ErrorType through the engine, tracks the failure
 * and returns Error.
 */
package com.draviria.android.login.domain.usecase

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.login.domain.model.ErrorType
import com.draviria.android.login.domain.model.Result
import com.draviria.android.login.domain.model.Token
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.draviria.android.login.engine.LoginEngine
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RUser
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class MagicLoginUseCase(
    private val dispatchers: Dispatchers,
    private val loginEngine: LoginEngine,
    private val eventTracker: LoginEventTracker
) {

    /**
     * Magic link sign-in always replaces the existing user.
     */
    fun shouldReplaceUser(): Boolean = true

    suspend fun signIn(token: Token.MagicToken, source: Source): Result<RUser, ErrorType> =
        try {
            signIn(token.token, source)
        } catch (throwable: Throwable) {
            onSignInError(throwable)
        }

    private suspend fun signIn(token: String, source: Source): Result.Success<RUser> {
        val user = withContext(dispatchers.io) {
            loginEngine
                .signInWithMagicLink(token, source)
                .await()
        }
        // Tracking runs only after await returns a user, so a failed sign-in never records this
        // event.
        eventTracker.onMagicLinkUsedForAuth()
        return Result.Success(user)
    }

    private fun onSignInError(throwable: Throwable): Result.Error<ErrorType> {
        Timber.w("onSignInError(): throwable: %s", throwable.message)
        val errorType = loginEngine.convertThrowableToMagicErrorType(throwable)
        eventTracker.onLoginWithMagicLinkFailed(errorType.value)
        return Result.Error(errorType)
    }
}
