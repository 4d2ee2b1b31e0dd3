/*
 * Suspending query, called with function syntax, that returns an IBooking or null.
 */
package com.draviria.android.feature.mmb.booking.api.domain.usecase

import com.draviria.android.feature.realm.api.domain.deprecated.IBooking

interface IGetLastPastBookingUseCase {
    suspend operator fun invoke(): IBooking?
}
