/*
 * Koin module that wires up booking tracking. The factory and the tracker are both created anew on
 * each request, and the tracker is exposed under IBookingEventTracker.
 */
package com.draviria.android.feature.booking.tracking.booking

import com.draviria.android.feature.booking.tracking.api.IBookingEventTracker
import com.draviria.android.feature.booking.tracking.booking.factory.BookingEventFactory
import org.koin.dsl.bind
import org.koin.dsl.module

val bookingTrackingModule = module {
    factory {
        BookingEventFactory()
    }

    factory {
        BookingEventTracker(
            eventSender = get(),
            bookingEventFactory = get(),
        )
    } bind IBookingEventTracker::class
}
