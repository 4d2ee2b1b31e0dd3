/*
 * Declares access to a booking by id: a Flow that may emit null, with an optional token and forced
 * download, plus a suspending redownload returning a Boolean.
 */
package com.draviria.android.feature.mmb.bookingdetail.api

import com.draviria.android.feature.mmb.bookingdetail.api.model.BookingDetail
import kotlinx.coroutines.flow.Flow

interface IBookingDetailRepository {

    fun getBooking(
        bookingId: Int,
        authToken: String? = null,
        forceDownload: Boolean = false
    ): Flow<BookingDetail?>

    suspend fun redownload(bookingId: Int): Boolean
}
