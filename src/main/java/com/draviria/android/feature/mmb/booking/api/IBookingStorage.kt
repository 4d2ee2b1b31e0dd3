/*
 * Suspending contract for storing the booking detail held in a response aggregate.
 */
package com.draviria.android.feature.mmb.booking.api

import com.draviria.android.feature.mmb.base.api.network.response.BookingResponseAggregate

interface IBookingStorage {
    suspend fun storeBookingDetail(aggregate: BookingResponseAggregate)
}
