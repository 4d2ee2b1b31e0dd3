/*
 * Fetches a booking's contact email by passing the caller's simple token and booking id to
 * BookingEngine; null is returned as is.
 */
package com.draviria.android.feature.mmb.booking.impl.domain.usecase

import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetBookingContactEmailUseCase
import com.draviria.android.feature.mmb.booking.impl.BookingEngine

class GetBookingContactEmailUseCase(
    private val bookingEngine: BookingEngine,
) : IGetBookingContactEmailUseCase {

    override suspend fun invoke(simpleToken: String, bookingId: Int): String? =
        bookingEngine.downloadContactEmail(simpleToken, bookingId)
}
