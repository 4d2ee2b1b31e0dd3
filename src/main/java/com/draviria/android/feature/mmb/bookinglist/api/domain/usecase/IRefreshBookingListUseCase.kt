package com.draviria.android.feature.mmb.bookinglist.api.domain.usecase

interface IRefreshBookingListUseCase {
    /**
     * Downloads the bookings of the signed-in account again and stores them.
     */
    suspend operator fun invoke()
}
