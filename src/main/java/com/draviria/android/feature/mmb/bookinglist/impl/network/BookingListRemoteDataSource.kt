/*
 * Loads the signed-in account's bookings as BookingEntity values, choosing the source by the
 * account type currently held by the login engine. User accounts run a GraphQL query through
 * PlexusApolloClient and BookingResponseMapper. Single-booking logins fetch one booking detail
 * over REST and map it with SingleBookingResponseMapper. Failures give an empty list or null
 * rather than throwing, and invalid or rejected single-booking credentials trigger a sign-out.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.network

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.SingleBookingResponseMapper
import com.draviria.android.feature.mmb.bookinglist.impl.network.plexus.BookingListQuery
import com.draviria.android.feature.mmb.database.booking.BookingEntity
import com.draviria.android.feature.profile.api.domain.usecase.ISignOutUserUseCase
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import java.net.HttpURLConnection
import retrofit2.HttpException
import timber.log.Timber

internal class BookingListRemoteDataSource(
    private val loginEngine: ILoginEngine,
    private val plexusApolloClient: PlexusApolloClient,
    private val singleBookingRequestService: SingleBookingRequestService,
    private val bookingResponseMapper: BookingResponseMapper,
    private val singleBookingResponseMapper: SingleBookingResponseMapper,
    private val signOutUserUseCase: ISignOutUserUseCase,
) {

    suspend fun getBookingList(): List<BookingEntity> {
        // Reads the account once; any other account type gives an empty list, and a single booking
        // becomes a one-element list, or an empty list when it is null.
        return when (val account = loginEngine.account.value) {
            is Account.User -> getAccountBookings(account)
            is Account.SingleBooking -> getSingleBooking(account)?.let { listOf(it) } ?: emptyList()
            else -> emptyList()
        }
    }

    private suspend fun getAccountBookings(user: Account.User): List<BookingEntity> {
        val query = BookingListQuery()
        // Any exception from executing the query is logged and becomes a null response, which is
        // still handed to the mapper.
        val response = runCatching {
            plexusApolloClient.query(user, query).execute()
        }.getOrNullWithLog()

        return bookingResponseMapper.map(response)
    }

    private suspend fun getSingleBooking(singleBookingLogin: Account.SingleBooking): BookingEntity? {
        try {
            // A blank token or non-positive id cannot succeed, so the user is signed out without
            // sending a request; for example, bookingId 0 returns null here.
            if (singleBookingLogin.simpleToken.isBlank() || singleBookingLogin.bookingId <= 0) {
                Timber.d("Single booking login data is invalid, signing out user without trying")
                signOutUserUseCase()
                return null
            }

            return singleBookingRequestService.getBookingDetail(
                bookingId = singleBookingLogin.bookingId,
                simpleToken = singleBookingLogin.simpleToken,
            ).let(singleBookingResponseMapper::from)
        } catch (exception: HttpException) {
            // An unauthorized response means the single booking login is no longer valid
            if (exception.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Other HTTP error codes return null but keep the user signed in.
                Timber.d(exception, "Response code 401, signing out user")
                signOutUserUseCase()
            }
            return null
        } catch (exception: Exception) {
            // HttpException is caught first because it is also an Exception; network or mapping
            // errors land here and return null without signing out.
            Timber.d(exception, "Failed to get single booking")
            return null
        }
    }
}
