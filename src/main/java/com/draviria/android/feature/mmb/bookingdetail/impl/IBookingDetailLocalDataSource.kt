/*
 * Declares the local source of a booking, read as a Flow that may emit null.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl

import com.draviria.android.feature.mmb.bookingdetail.api.model.BookingDetail
import kotlinx.coroutines.flow.Flow

interface IBookingDetailLocalDataSource {
    fun getBookingById(bookingId: Int): Flow<BookingDetail?>
}
