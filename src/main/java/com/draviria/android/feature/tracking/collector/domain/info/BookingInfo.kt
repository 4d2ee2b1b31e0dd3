/*
 * Booking state for tracking: only whether an active booking exists.
 */
package com.draviria.android.feature.tracking.collector.domain.info

data class BookingInfo(
    val hasActiveBooking: Boolean,
)
