/*
 * Declares the remote download of a booking, which reports success as a Boolean.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl

interface IBookingDetailRemoteDataSource {
    suspend fun downloadBookingById(bookingId: Int): Boolean
}
