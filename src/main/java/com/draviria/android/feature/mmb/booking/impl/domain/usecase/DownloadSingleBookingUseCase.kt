/*
 * Triggers a booking refresh through BookingEngine and returns nothing to the caller.
 */
package com.draviria.android.feature.mmb.booking.impl.domain.usecase

import com.draviria.android.feature.mmb.booking.api.domain.usecase.IDownloadSingleBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.BookingEngine

class DownloadSingleBookingUseCase(
    private val bookingEngine: BookingEngine,
) : IDownloadSingleBookingUseCase {

    override suspend fun invoke() {
        // Calls the all-bookings getter with true and discards its result; the meaning of the flag
        // is decided inside BookingEngine.
        bookingEngine.getOrDownloadAllBookings(true)
    }
}
