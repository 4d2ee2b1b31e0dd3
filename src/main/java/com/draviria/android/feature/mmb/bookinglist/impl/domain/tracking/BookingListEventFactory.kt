/*
 * Builds the list-displayed event from the visuals shown at that moment.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking

import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.SortedBookingsVisuals

internal class BookingListEventFactory {

    /**
     * The ids list future bookings before past ones. For example, 2 future and 3 past bookings
     * give 5 ids.
     */
    fun createListDisplayed(bookings: SortedBookingsVisuals) = BookingListDisplayed(
        bookingIds = (bookings.future + bookings.past).map { booking -> booking.bookingId },
        countOfActiveTrips = bookings.future.size,
        countOfPastTrips = bookings.past.size,
    )
}
