/*
 * Streams one stored booking as a mapped BookingDetail: the DAO flow is mapped on the IO
 * dispatcher, and any failure ends in a single null emission.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.db

import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.IBookingMapper
import com.draviria.android.feature.mmb.bookingdetail.api.db.mapper.exception.ItineraryMappingException
import com.draviria.android.feature.mmb.bookingdetail.api.model.BookingDetail
import com.draviria.android.feature.mmb.bookingdetail.impl.IBookingDetailLocalDataSource
import com.draviria.android.feature.realm.api.domain.deprecated.IBookingDao
import com.draviria.android.shared.base.helper.IErrorReporting
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
internal class MmbBookingDetailLocalDataSource(
    private val dispatchers: Dispatchers,
    private val errorReporting: IErrorReporting,
    private val bookingDao: IBookingDao,
    private val bookingMapper: IBookingMapper
) : IBookingDetailLocalDataSource {

    override fun getBookingById(bookingId: Int): Flow<BookingDetail?> {
        // A null booking from the DAO stays null without calling the mapper; flowOn moves the DAO
        // read and this mapping to dispatchers.io.
        return bookingDao.getBookingById(bookingId)
            .map { booking -> booking?.let { bookingMapper.from(it) } }
            .flowOn(dispatchers.io)
            .catch { e ->
                if (e is ItineraryMappingException) {
                    // Only mapping failures reach error reporting; other errors are written only
                    // to the log.
                    errorReporting.log(e)
                }

                Timber.e(e, "getBookingById(): ")
                // After this null the flow completes, so collectors get no later updates for the
                // booking.
                emit(null)
            }
    }
}
