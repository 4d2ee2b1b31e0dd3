/*
 * Reports whether the booking with the given id is empty, leaving the check entirely to
 * BookingEngine.isBookingEmpty.
 */
package com.draviria.android.feature.mmb.booking.impl.domain.usecase

import com.draviria.android.feature.mmb.booking.api.domain.usecase.IIsBookingEmptyUseCase
import com.draviria.android.feature.mmb.booking.impl.BookingEngine

class IsBookingEmptyUseCase(
    private val bookingEngine: BookingEngine,
) : IIsBookingEmptyUseCase {

    override suspend fun invoke(bookingId: Int): Boolean =
        bookingEngine.isBookingEmpty(bookingId)
}
