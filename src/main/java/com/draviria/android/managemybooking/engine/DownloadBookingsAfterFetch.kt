/*
 * Chains a fresh download after a fetch: the fetched list passed in is ignored, and the result of
 * the engine's downloadBookings replaces it.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.Single
import io.reactivex.functions.Function

internal class DownloadBookingsAfterFetch(val callable: FetchOrDownloadBookingsCallable) : Function<List<RBooking>, Single<List<RBooking>>> {
    override fun apply(it: List<RBooking>): Single<List<RBooking>> = callable
            .engine
            .downloadBookings()
}
