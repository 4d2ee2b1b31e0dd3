/*
 * Merges details with the held summaries into a Single, for use as a flatMap step.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.Single

internal class DetailsWithSummariesMerger(private val summaries: List<RBooking>):
    (List<RBooking>) -> Single<List<RBooking>> {

    /**
     * Details come first, so on a shared id the detail is kept over the summary.
     */
    override fun invoke(details: List<RBooking>): Single<List<RBooking>> {
        // merge details and summaries
        val bookings = (details + summaries)
            .distinctBy(RBooking::id) // filter duplicities

        return Single.just(bookings)
    }
}
