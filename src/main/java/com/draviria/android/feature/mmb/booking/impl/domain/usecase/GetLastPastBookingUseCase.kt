/*
 * Returns the last past booking, or null, straight from BookingEngine.getLastPastBooking, with no
 * selection or filtering done here.
 */
package com.draviria.android.feature.mmb.booking.impl.domain.usecase

import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetLastPastBookingUseCase
import com.draviria.android.feature.mmb.booking.impl.BookingEngine
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

class GetLastPastBookingUseCase(
    private val bookingEngine: BookingEngine,
) : IGetLastPastBookingUseCase {

    override suspend fun invoke(): IBooking? =
        bookingEngine.getLastPastBooking()
}
