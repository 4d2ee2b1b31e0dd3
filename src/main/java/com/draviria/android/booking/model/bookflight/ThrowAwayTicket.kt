package com.draviria.android.booking.model.bookflight

/**
 * Whether a booking holds throw-away (hidden city) sectors, and whether on both its outbound and
 * inbound legs.
 */
data class ThrowAwayTicket(
    val containsThrowAway: Boolean = false,
    val isDoubleThrowAway: Boolean = false
)
