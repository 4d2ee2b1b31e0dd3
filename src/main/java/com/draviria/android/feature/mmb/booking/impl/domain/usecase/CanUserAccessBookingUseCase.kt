/*
 * Answers whether the current user may open the booking with the given id, leaving the whole check
 * to BookingEngine.
 */
package com.draviria.android.feature.mmb.booking.impl.domain.usecase

import com.draviria.android.feature.mmb.booking.api.domain.usecase.ICanUserAccessBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.BookingEngine

class CanUserAccessBookingUseCase(
    private val bookingEngine: BookingEngine,
) : ICanUserAccessBookingUseCase {

    override suspend fun invoke(bookingId: Int): Boolean =
        bookingEngine.hasCurrentUserAccessToBooking(bookingId)
}
