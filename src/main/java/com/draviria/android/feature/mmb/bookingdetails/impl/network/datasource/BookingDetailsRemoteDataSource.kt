/*
 * Downloads the raw booking-details body as a string on the IO dispatcher. It uses the logged-in
 * user's token if there is a user, and otherwise the booking authorization token passed in by the
 * caller. It returns null when neither credential is usable or when the request fails.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.network.datasource

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookingdetails.impl.network.service.BookingDetailsService
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.withContext
import timber.log.Timber

class BookingDetailsRemoteDataSource(
    private val dispatchers: Dispatchers,
    private val localeProvider: ILocaleProvider,
    private val loginEngine: ILoginEngine,
    private val requestService: BookingDetailsService
) {

    /**
     * Returns null without making a request only when no user is logged in and authToken is null
     * or empty. A logged-in user always reaches the service, with authorizationToken sent as null.
     */
    suspend fun downloadBookingDetails(bookingId: Int, authToken: String?): String? = withContext(dispatchers.io) {
        val user: Account.User? = loginEngine.getUser()
        // The booking authorization token is only used when no user is logged in.
        val validatedAuthorizationToken: String? = if (user == null) {
            authToken
        } else {
            null
        }
        // When a user exists, validatedAuthorizationToken is always null, so the user == null
        // check is what keeps logged-in users out of this early-return branch.
        if (validatedAuthorizationToken.isNullOrEmpty() && user == null) {
            Timber.w("downloadBookingDetails(): authorization token is null or empty")
            null
        } else {
            // Any exception thrown by the service call or by reading the body with string() is
            // captured by runCatching and handed to getOrNullWithLog, so callers see only a String
            // or null.
            runCatching {
                requestService.getBookingDetails(
                    bookingToken = bookingId.toString(),
                    usersToken = user?.token?.secret,
                    authorizationToken = validatedAuthorizationToken,
                    locale = localeProvider.getLocationsApiLocale()
                ).string()
            }.getOrNullWithLog()
        }
    }
}
