package com.draviria.android.feature.profile.impl.domain.usecase

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import kotlinx.coroutines.flow.first

/**
 * The first of the stored bookings, null when there is none.
 */
class LoadFirstBookingUseCase(
    private val getBookingListUseCase: IGetBookingListUseCase,
) {

    suspend operator fun invoke(): Booking? = getBookingListUseCase().first().firstOrNull()
}
