/*
 * Signs a user in with a booking-scoped simple token and decides whether that token should replace
 * the current user. getReplaceUserActionData first runs shouldReplaceUser, then looks up the
 * booking contact email only when replacing. The public signIn looks up the contact email, signs
 * in as a single-booking account through the login facade and tracks the success. In both public
 * methods, exceptions thrown inside runCatching go to onError, which tracks the failure and
 * returns a generic error.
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
import com.draviria.android.feature.login.api.domain.usecase.ISimpleTokenLoginUseCase
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.ICanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import kotlinx.coroutines.withContext

class SimpleTokenLoginUseCase(
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val loginFacade: ILoginFacade,
    private val eventTracker: LoginEventTracker,
    private val getBookingContactEmail: IGetBookingContactEmailUseCase,
    private val canUserAccessBooking: ICanUserAccessBookingUseCase
) : ISimpleTokenLoginUseCase {

    override suspend fun getReplaceUserActionData(token: Token.SimpleToken): Result<ReplaceUserData, ErrorType> {
        val replaceUser = shouldReplaceUser(token)
        return runCatching {
            // The email lookup runs only when replacing, so email is null for ReplaceAction.NONE,
            // and bookingId is null in the same case.
            val email = if (replaceUser) getBookingContactEmail(token.token, token.bookingId) else null
            val bookingId = if (replaceUser) token.bookingId else null
            val action = if (replaceUser) ReplaceAction.REPLACE_USER else ReplaceAction.NONE
            Result.Success(
                ReplaceUserData(
                    replaceAction = action,
                    bookingId = bookingId,
                    deepLinkEmail = email
                )
            )
        }.getOrElseWithLog { onError(it) }
    }

    suspend fun signIn(token: Token.SimpleToken, source: Source): Result<Account.SingleBooking, ErrorType> {
        return runCatching {
            signIn(token.token, token.bookingId, source)
        }.getOrElseWithLog { onError(it) }
    }

    // Replacing is needed unless the token already belongs to the signed-in user or the user can access the booking.
    private suspend fun shouldReplaceUser(token: Token.SimpleToken): Boolean = withContext(dispatchers.io) {
        val user = loginEngine.user
        // With no signed-in user the safe calls yield null, which never equals the non-null token
        // string, so the check falls through to the booking access check.
        if (token.token == user?.token?.secret) {
            return@withContext false
        }
        // Any failure in the access check counts as needing replacement, because getOrDefault
        // returns true.
        runCatching {
            !canUserAccessBooking(token.bookingId)
        }.getOrDefault(true)
    }

    private suspend fun signIn(token: String, bookingId: Int, source: Source): Result.Success<Account.SingleBooking> {
        // A missing contact email throws here; the public signIn's runCatching turns that into the
        // error result and the success event is not tracked.
        val email = getBookingContactEmail(token, bookingId)!!
        val booking = loginFacade.signInAsSingleBooking(email, token, bookingId)
        eventTracker.onLoginWithSimpleTokenSucceeded(email, source)
        return Result.Success(booking)
    }

    private fun onError(throwable: Throwable): Result.Error<ErrorType> {
        // An exception without a message is tracked with an empty string.
        eventTracker.onLoginWithSimpleTokenFailed(throwable.message ?: "", null)
        return Result.Error(ErrorType.Default)
    }
}
