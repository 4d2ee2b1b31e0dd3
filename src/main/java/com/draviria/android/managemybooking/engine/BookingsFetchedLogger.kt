/*
 * Writes a fixed debug message for each list received; the parameter is nullable and never read,
 * so a null list is accepted.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BookingsFetchedLogger1 : Consumer<List<RBooking>> {
    override fun accept(list: List<RBooking>?) {
        Timber.d("onFetchBookingsSuccess()")
    }
}
