/*
 * Writes a fixed debug message when a list of booking details arrives; the list is never read, and
 * a null list is accepted.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object DownloadBookingDetailsSuccessLogger1 :
    Consumer<List<RBooking>> {
    override fun accept(list: List<RBooking>?) {
        Timber.d("onDownloadBookingDetailsSuccess()")
    }
}
