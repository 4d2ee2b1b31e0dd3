package com.draviria.android.feature.mmb.bookinglist.api.domain.usecase

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking

interface IGetBookingUseCase {
    /**
     * The stored booking with this id, null when the list holds none.
     */
    suspend operator fun invoke(bookingId: Int): Booking?
}
