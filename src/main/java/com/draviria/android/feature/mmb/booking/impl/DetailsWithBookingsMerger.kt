/*
 * Combines details with the held bookings into a Single, keeping one entry per id.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.Single

private class DetailsWithBookingsMerger(private val bookings: List<RBooking>):
    (List<RBooking>) -> Single<List<RBooking>> {

    override fun invoke(details: List<RBooking>): Single<List<RBooking>> {
        // Details come first, so when ids clash the detail is kept; ids [1] and [1,2] give detail
        // 1 and booking 2.
        val bookings = (details + bookings)
            .distinctBy(RBooking::id)

        return Single.just(bookings)
    }
}
