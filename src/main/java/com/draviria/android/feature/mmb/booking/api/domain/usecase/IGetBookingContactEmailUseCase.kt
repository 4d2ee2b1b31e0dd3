/*
 * Suspending lookup of a contact email from a simple token and booking id, which may return null.
 */
package com.draviria.android.feature.mmb.booking.api.domain.usecase

interface IGetBookingContactEmailUseCase {
    suspend operator fun invoke(simpleToken: String, bookingId: Int): String?
}
