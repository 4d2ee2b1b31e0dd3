/*
 * Suspending yes-or-no check on a booking id, called with function syntax.
 */
package com.draviria.android.feature.mmb.booking.api.domain.usecase

interface IIsBookingEmptyUseCase {
    suspend operator fun invoke(bookingId: Int): Boolean
}
