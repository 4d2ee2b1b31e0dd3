package com.draviria.android.feature.mmb.bookingdetails.api.domain.repository

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.BookingDetails
import kotlinx.coroutines.flow.Flow

interface IBookingDetailsRepository {

    /**
     * The stored details of the booking, again after each refresh; null while none are stored.
     */
    fun getBookingDetails(authToken: String, bookingId: Int): Flow<BookingDetails?>

    /**
     * Downloads the booking's details and stores them; a failed download keeps what was stored.
     */
    suspend fun refreshBookingDetails(token: String, id: Int)
}
