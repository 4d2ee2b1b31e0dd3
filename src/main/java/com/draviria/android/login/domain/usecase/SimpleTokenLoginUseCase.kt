/*
 * Signs a user in with a simple token tied to a booking ID, and decides whether that sign-in
 * should replace the current user. Both checks and sign-in run their Rx calls on the IO
 * dispatcher. signIn downloads the booking's contact email with the token, builds a user from
 * email and token, signs in through the engine, tracks success and returns Success. Any throwable
 * is logged and tracked, and returns Result.Error with ErrorType.DEFAULT.
 */
package com.draviria.android.login.domain.usecase

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.login.domain.model.ErrorType
import com.draviria.android.login.domain.model.Result
import com.draviria.android.login.domain.model.Token
import com.draviria.android.login.domain.tracking.LoginEventTracker
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.managemybooking.engine.BookingEngine
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.utils.NsuUtils
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SimpleTokenLoginUseCase(
    private val dispatchers: Dispatchers,
    private val bookingEngine: BookingEngine,
    private val loginEngine: LoginEngine,
    private val eventTracker: LoginEventTracker
) {

    suspend fun shouldReplaceUser(token: Token.SimpleToken): Boolean {
        return withContext(dispatchers.io) {
            // Replacement is needed only when all three checks hold: the token differs from the
            // engine's token, the booking is not stored locally, and fetching it for the current
            // user fails or gives null. The && chain short-circuits, so a matching token skips
            // both booking lookups.
            token.token != loginEngine.getToken() &&
                // booking is not in DB
                bookingEngine.fetchBooking(token.bookingId).await().isEmpty() &&
                // booking cannot be fetched for the current user
                runCatching {
                    bookingEngine.downloadSingleBookingDetailForCurrentUser(token.bookingId).await()
                }.getOrNull() == null
        }
    }

    suspend fun signIn(token: Token.SimpleToken, source: Source): Result<RUser, ErrorType> =
        try {
            signIn(token.token, token.bookingId, source)
        } catch (throwable: Throwable) {
            onSignInError(throwable)
        }

    private suspend fun signIn(token: String, bookingId: Int, source: Source): Result.Success<RUser> {
        val user = withContext(dispatchers.io) {
            val email = getContactEmail(token, bookingId)
            val nsuUser = NsuUtils.buildUser(email, token)
            loginEngine
                .signInAsNsu(nsuUser)
                .await()
        }
        eventTracker.onLoginWithSimpleTokenSucceeded(user.email, source)
        return Result.Success(user)
    }

    private suspend fun getContactEmail(token: String, bookingId: Int): String =
        bookingEngine
            .downloadSingleBookingDetail(token, bookingId)
            .await()
            .contact
            .email

    private fun onSignInError(throwable: Throwable): Result.Error<ErrorType> {
        Timber.w("onSignInError(): throwable: %s", throwable.message)
        // The failure is tracked with the throwable's message, or an empty string when it has
        // none.
        eventTracker.onLoginWithSimpleTokenFailed(throwable.message.orEmpty(), null)
        return Result.Error(ErrorType.DEFAULT)
    }
}
