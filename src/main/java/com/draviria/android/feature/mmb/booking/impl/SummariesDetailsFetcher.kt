/*
 * Downloads details for the given summaries, then merges them back with those summaries, so a
 * summary whose id has no detail still appears in the result.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.Single

private class SummariesDetailsFetcher(private val engine: BookingEngine):
    (List<RBooking>) -> Single<List<RBooking>> {

    override fun invoke(summaries: List<RBooking>): Single<List<RBooking>> {
        return engine
            .downloadBookingDetails(summaries)
            .flatMap(DetailsWithSummariesMerger(summaries)::invoke)
    }
}
