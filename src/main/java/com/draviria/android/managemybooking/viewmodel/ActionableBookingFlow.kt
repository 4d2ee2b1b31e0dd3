package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Only filter out bookings which have been refunded or are closed
 * and pass-through.
 */
internal class ActionableBookingFlow(
    upstream: Flow<RBooking>,
) : Flow<Boolean> by (
    upstream.map { booking ->
        !booking.isRefunded && (
            !booking.isClosed || !booking.isPassThrough
        )
    }
)
