/*
 * Downloads one booking's details from two services at the same time, merges both answers into a
 * BookingResponseAggregate and passes it to booking storage. downloadBookingById starts both
 * fetches on the io dispatcher and waits for both. Only the booking-service answer is required;
 * the mambo answer may be null. Both calls take their credentials from loginEngine: the user's
 * token and, for single-booking accounts, simpleToken. Storage is skipped when no login is active,
 * and storage errors are only logged.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.network

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.base.api.network.IBookingQueryBuilder
import com.draviria.android.feature.mmb.base.api.network.IMamboQueryBuilder
import com.draviria.android.feature.mmb.base.api.network.response.BookingResponseAggregate
import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse
import com.draviria.android.feature.mmb.base.api.network.response.mambo.MamboBookingDetailResponse
import com.draviria.android.feature.mmb.base.api.network.service.BookingsRequestService
import com.draviria.android.feature.mmb.base.api.network.service.MamboRequestService
import com.draviria.android.feature.mmb.booking.api.IBookingStorage
import com.draviria.android.feature.mmb.bookingdetail.impl.IBookingDetailRemoteDataSource
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class MmbBookingDetailRemoteDataSource(
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val localeProvider: ILocaleProvider,
    private val bookingsRequestService: BookingsRequestService,
    private val mamboRequestService: MamboRequestService,
    private val bookingDetailStorage: IBookingStorage,
    private val bookingQueryBuilder: IBookingQueryBuilder,
    private val mamboQueryBuilder: IMamboQueryBuilder
) : IBookingDetailRemoteDataSource {

    /**
     * Null unless the current account is Account.SingleBooking; the getter runs on every read, so
     * it always reflects the account at that moment.
     */
    private val simpleToken: String?
        get() = (loginEngine.account.value as? Account.SingleBooking)?.simpleToken

    /**
     * Returns false only when the booking-service answer is null; a missing mambo answer, a
     * skipped store or a failed store still yield true.
     */
    override suspend fun downloadBookingById(bookingId: Int): Boolean {
        return withContext(dispatchers.io) {
            // Both requests run concurrently as children of this withContext block.
            val bookingDetailResponseDeferred = async {
                downloadBookingDetail(bookingId)
            }

            val mamboBookingDetailResponseDeferred = async {
                downloadMamboBookingDetail(bookingId)
            }

            // An early false still waits for the mambo child to finish, because withContext does
            // not return until its children complete.
            val bookingDetailResponse = bookingDetailResponseDeferred.await() ?: return@withContext false
            val mamboBookingDetailResponse = mamboBookingDetailResponseDeferred.await()

            val aggregate = BookingResponseAggregate(bookingDetailResponse, mamboBookingDetailResponse)

            storeBooking(aggregate)

            true
        }
    }

    /**
     * Exceptions from the request are caught by runCatching and handed to getOrNullWithLog, so a
     * failed request yields null rather than an exception.
     */
    private suspend fun downloadBookingDetail(bookingId: Int): BookingDetailResponse? {
        return withContext(dispatchers.io) {
            runCatching {
                bookingsRequestService.getBookingDetail(
                    bookingId = bookingId.toString(),
                    authToken = loginEngine.getUser()?.token?.secret,
                    magicLink = simpleToken,
                    dataMap = createGetBookingParams()
                )
            }.getOrNullWithLog()
        }
    }

    private suspend fun downloadMamboBookingDetail(bookingId: Int): MamboBookingDetailResponse? {
        return withContext(dispatchers.io) {
            val user = loginEngine.getUser()

            // With no simpleToken and no user, no mambo request is made and null is returned; a
            // logged-out guest gets booking data without mambo fields.
            if (simpleToken.isNullOrEmpty() && user == null) {
                return@withContext null
            }

            val mamboQuery =
                mamboQueryBuilder
                    .language(localeProvider.resourceLocaleCode)
                    .platform("android")
                    .extendedFields(
                        listOf(
                            IMamboQueryBuilder.ExtendedFields.Alternatives,
                            IMamboQueryBuilder.ExtendedFields.EmergencyBanners,
                            IMamboQueryBuilder.ExtendedFields.ServicePackageRuleset,
                            IMamboQueryBuilder.ExtendedFields.Invoices,
                            IMamboQueryBuilder.ExtendedFields.RefundApplications,
                            IMamboQueryBuilder.ExtendedFields.StatusBanners
                        )
                    )
                    .buildQuery()

            runCatching {
                mamboRequestService.getBookingDetail(
                    bookingId = bookingId.toString(),
                    token = user?.token?.secret,
                    simpleToken = simpleToken,
                    query = mamboQuery
                )
            }.getOrNullWithLog()
        }
    }

    private fun createGetBookingParams(): Map<String, String> {
        return bookingQueryBuilder
            .locale(localeProvider.languageCode)
            .buildQuery()
    }

    private suspend fun storeBooking(aggregate: BookingResponseAggregate) {
        withContext(dispatchers.io) {
            // Without any active login nothing is stored, yet downloadBookingById still returns
            // true.
            if (!loginEngine.isLoggedInAny()) {
                return@withContext
            }
            runCatching {
                bookingDetailStorage.storeBookingDetail(
                    aggregate = aggregate
                )
            }.onFailure {
                // The error is logged and not rethrown, so callers never see a storage failure.
                Timber.e(it, "onStoreBookingError():")
            }
        }
    }

    companion object
}
