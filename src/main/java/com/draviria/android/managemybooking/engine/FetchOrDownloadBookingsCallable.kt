package com.draviria.android.managemybooking.engine

import com.draviria.android.login.engine.LoginEngine
import com.evtevia.skypicker.realm.RBooking
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * @property forceDownload downloads the bookings instead of using the stored ones
 */
internal class FetchOrDownloadBookingsCallable(
    val engine: BookingEngine,
    val forceDownload: Boolean
) : Callable<Single<List<RBooking>>> {

    /**
     * Branch order matters: the login checks come first, so forceDownload and the stored-booking
     * flags apply only when not logged in as Nsu.
     */
    override fun call(): Single<List<RBooking>> = when {
        // no one logged in
        !engine.loginEngine.isLoggedInAny -> Single.error(LoginEngine.NotSignedInException())
        // logged in as Nsu
        engine.loginEngine.isLoggedInNsu && forceDownload -> engine.downloadBookingsAndBookingDetails()
        engine.loginEngine.isLoggedInNsu -> engine.fetchAndPropagateBookings()
        // forced download, otherwise stored bookings are used when possible
        forceDownload -> engine.downloadBookings()
        engine.areBookingsUpToDate -> when {
            // Up to date but never downloaded still falls through to a download.
            engine.areBookingsDownloaded -> engine.fetchAndPropagateBookings()
            else -> engine.downloadBookings()
        }
        // Stale stored bookings: the fetched list is discarded and the result is the fresh
        // download.
        engine.areBookingsDownloaded -> engine.fetchAndPropagateBookings().flatMap(DownloadBookingsAfterFetch(this))
        else -> engine.downloadBookings()
    }
}
