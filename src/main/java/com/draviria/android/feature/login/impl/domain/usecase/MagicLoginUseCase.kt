/*
 * Signs in with a magic-link token and decides how a magic-link user relates to the account
 * already held by the login engine. signIn calls the facade, maps its result into Result, then
 * reports success or failure to the tracker. getReplaceUserActionData always returns Success; the
 * action inside depends on the engine's current account email and isLoggedInNsu.
 */
package com.draviria.android.feature.login.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.api.domain.model.ErrorType
import com.draviria.android.feature.login.api.domain.model.ReplaceAction
import com.draviria.android.feature.login.api.domain.model.ReplaceUserData
import com.draviria.android.feature.login.api.domain.model.Result
import com.draviria.android.feature.login.api.domain.model.Token
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.extension.getOrElseWithLog

class MagicLoginUseCase(
    private val loginFacade: ILoginFacade,
    private val loginEngine: ILoginEngine,
    private val eventTracker: LoginEventTracker,
) {

    fun getReplaceUserActionData(email: String?): Result<ReplaceUserData, ErrorType> {
        return Result.Success(ReplaceUserData(getReplaceAction(email)))
    }

    suspend fun signIn(
        token: Token.MagicToken,
        email: String?,
        source: Source,
    ): Result<Account.User, ErrorType> {
        // Any exception from the facade call or the mapping becomes
        // Result.Error(ErrorType.Default), so the caller gets a Result instead of the exception.
        val result = runCatching {
            loginFacade.signInByMagicLink(magicToken = token.token, source = source).toResult(email)
        }.getOrElseWithLog { Result.Error(ErrorType.Default) }
        // Tracking runs after the fallback, so a thrown exception is also reported as a failed
        // magic-link login. Any other Result subtype reaches check(false) and throws
        // IllegalStateException.
        when (result) {
            is Result.Success -> eventTracker.onMagicLinkUsedForAuth()
            is Result.Error -> eventTracker.onLoginWithMagicLinkFailed(result.error.value)
            else -> check(false)
        }
        return result
    }

    private fun getReplaceAction(email: String?): ReplaceAction {
        val accountEmail = loginEngine.account.value?.email
        // If the stored account email is "a@x" and email is "a@x", the result is OVERRIDE_LOGIN
        // when isLoggedInNsu is true and NONE otherwise. A different email, a null email or no
        // stored email gives REPLACE_USER.
        return if (accountEmail != null && accountEmail == email) {
            if (loginEngine.isLoggedInNsu) {
                ReplaceAction.OVERRIDE_LOGIN
            } else {
                ReplaceAction.NONE
            }
        } else {
            ReplaceAction.REPLACE_USER
        }
    }

    /**
     * Only the expired and reused token errors carry the email passed to signIn.
     */
    private fun ILoginFacade.SignInMagicResult.toResult(email: String?): Result<Account.User, ErrorType> {
        return when (this) {
            is ILoginFacade.SignInMagicResult.Success -> Result.Success(user)
            is ILoginFacade.SignInMagicResult.InvalidToken -> Result.Error(ErrorType.MagicTokenInvalid)
            is ILoginFacade.SignInMagicResult.ExpiredToken -> Result.Error(ErrorType.MagicTokenExpired(email))
            is ILoginFacade.SignInMagicResult.ReusedToken -> Result.Error(ErrorType.MagicTokenReused(email))
            is ILoginFacade.SignInMagicResult.Error -> Result.Error(ErrorType.Default)
        }
    }
}
