/*
 * Suspending check, keyed by booking id, that answers whether the user may access it.
 */
package com.draviria.android.feature.mmb.booking.api.domain.usecase

interface ICanUserAccessBookingUseCase {
    suspend operator fun invoke(bookingId: Int): Boolean
}
