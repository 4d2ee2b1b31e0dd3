/*
 * Signs a user in through the login facade with a verify-email token and maps the facade's answer
 * onto a login Result, recording a verified account on success. Cancellation is rethrown so
 * coroutines stop normally, while every other failure becomes a generic error.
 */
package com.draviria.android.feature.login.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.api.domain.model.ErrorType
import com.draviria.android.feature.login.api.domain.model.ReplaceAction
import com.draviria.android.feature.login.api.domain.model.ReplaceUserData
import com.draviria.android.feature.login.api.domain.model.Result
import com.draviria.android.feature.login.api.domain.model.Token
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source

import java.util.concurrent.CancellationException

class VerifyEmailLoginUseCase(
    private val loginFacade: ILoginFacade,
    private val eventTracker: LoginEventTracker,
) {
    /**
     * Needs no input or I/O, so it always succeeds with the replace-user action.
     */
    fun getReplaceUserActionData(): Result<ReplaceUserData, ErrorType> =
        Result.Success(ReplaceUserData(ReplaceAction.REPLACE_USER))

    @Suppress("TooGenericExceptionCaught")
    suspend fun signIn(
        token: Token.VerifyEmailToken,
        source: Source,
    ): Result<Account.User, ErrorType> =
        try {
            when (val result = loginFacade.signInByVerifyEmailLink(token.token)) {
                is ILoginFacade.SignInVerifyEmailResult.Success -> {
                    // Tracking runs only on the success branch and before the user is returned, so
                    // a throw here turns the sign-in into the Default error.
                    eventTracker.onAccountVerified(email = result.user.email, source = source)

                    Result.Success(result.user)
                }

                is ILoginFacade.SignInVerifyEmailResult.ReusedToken -> Result.Error(ErrorType.VerifyTokenReused)
            }
        } catch (cancellation: CancellationException) {
            // Rethrown first because the Throwable catch below would otherwise swallow coroutine
            // cancellation and report it as a login error.
            throw cancellation
        } catch (_: Throwable) {
            Result.Error(ErrorType.Default)
        }
}
