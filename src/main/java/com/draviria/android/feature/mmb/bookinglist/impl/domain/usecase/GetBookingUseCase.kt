/*
 * Looks up one booking by id in the stored list.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingUseCase
import kotlinx.coroutines.flow.first

class GetBookingUseCase(
    private val getBookingListUseCase: IGetBookingListUseCase,
) : IGetBookingUseCase {

    /**
     * first() reads a single snapshot and never waits for a download. If ids repeat, the earliest
     * match wins.
     */
    override suspend fun invoke(bookingId: Int): Booking? =
        getBookingListUseCase().first().find { booking -> booking.id == bookingId }
}
