/*
 * Stores a freshly downloaded booking and returns it with its documents. It records the
 * detail-request success, picks a storing path by login state, then downloads documents for the
 * booking that was stored.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.draviria.android.feature.mmb.base.api.network.response.BookingResponseAggregate
import com.evtevia.skypicker.realm.RBooking

import kotlinx.coroutines.rx2.await

internal suspend fun BookingEngine.storeDownloadedBooking(aggregate: BookingResponseAggregate): RBooking {
    val bid = aggregate.bookingDetail.bid
    ticketsEventTracker.onDetailRequestSuccess(bid)
    // With no login of any kind, only the id is passed on and the aggregate's content goes unused.
    val booking = if (!loginEngine.isLoggedInAny()) fetchAndPropagateBooking(bid).await()
    else storeAndPropagateBookingDetail(aggregate).await()
    return downloadDocuments(booking).await()
}
