/*
 * Declares the suspend calls for signing in by magic link, email, Google, Facebook, verify-email
 * link or a single booking, and for sign-up, password reset and sign-out. Some calls return a
 * sealed result the caller must match case by case. The email, Google and Facebook sign-ins and
 * sendMagicLink return Unit. AccountInfoResult reports an email's state so the caller can choose a
 * sign-in path.
 */
package com.draviria.android.feature.account.api.domain

import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * Signing in, up and out against the account server.
 */
interface ILoginFacade {

    /**
     * Token failures are split into invalid, expired and reused, while Error covers the rest.
     */
    suspend fun signInByMagicLink(magicToken: String, source: Source): SignInMagicResult

    suspend fun signUpByEmail(email: String, password: String): SignUpResult

    suspend fun signInByEmail(email: String, password: String, source: Source)

    /**
     * The email may be null here, but for Facebook it is required.
     */
    suspend fun signInByGoogle(email: String?, idToken: String, source: Source)

    suspend fun signInByFacebook(email: String, accessToken: String, source: Source)

    suspend fun signInByVerifyEmailLink(verifyToken: String): SignInVerifyEmailResult

    /**
     * Returns the guest account built from the email, token and booking id.
     */
    suspend fun signInAsSingleBooking(email: String, simpleToken: String, bookingId: Int): Account.SingleBooking

    suspend fun sendMagicLink(email: String)

    suspend fun sendResetPasswordLink(email: String): Boolean

    suspend fun getAccountInfoForEmail(email: String): AccountInfoResult

    suspend fun signOut(invalidateServerToken: Boolean)

    sealed class SignInMagicResult {
        data class Success(val user: Account.User) : SignInMagicResult()
        data object InvalidToken : SignInMagicResult()
        data object ExpiredToken : SignInMagicResult()
        data object ReusedToken : SignInMagicResult()
        data object Error : SignInMagicResult()
    }

    /**
     * Has only two cases, a signed-in user or a reused token.
     */
    sealed class SignInVerifyEmailResult {
        data class Success(val user: Account.User) : SignInVerifyEmailResult()
        data object ReusedToken : SignInVerifyEmailResult()
    }

    sealed class SignUpResult {
        data object Success : SignUpResult()
        /**
         * The message is a String, which AuthenticationError.resolve accepts.
         */
        data class Error(val message: String) : SignUpResult()
    }

    /**
     * What the server knows of an email: whether an account exists, has a password, is linked to
     * Google or Facebook and is verified.
     */
    data class AccountInfoResult(
        val exists: Boolean,
        val password: Boolean,
        val google: Boolean,
        val facebook: Boolean,
        val verified: Boolean,
    )
}
