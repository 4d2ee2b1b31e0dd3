package com.draviria.android.feature.mmb.bookinglist.api.domain.usecase

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import kotlinx.coroutines.flow.Flow

interface IGetBookingListUseCase {
    /**
     * The stored bookings: the current list first, then the list after each change.
     */
    operator fun invoke(): Flow<List<Booking>>
}
