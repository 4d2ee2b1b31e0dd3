/*
 * Implements the public list interface by handing out the repository's bookings flow, which comes
 * straight from the local store.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.repository.BookingListRepository
import kotlinx.coroutines.flow.Flow

class GetBookingListUseCase(
    private val repository: BookingListRepository,
) : IGetBookingListUseCase {

    /**
     * Starts no refresh.
     */
    override fun invoke(): Flow<List<Booking>> = repository.bookings
}
