package com.draviria.android.feature.mmb.bookinglist.impl.domain.model

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking

/**
 * The bookings split into upcoming ([future]) and past trips, each in display order.
 */
data class SortedBookingLists(
    val future: List<Booking> = emptyList(),
    val past: List<Booking> = emptyList(),
)
