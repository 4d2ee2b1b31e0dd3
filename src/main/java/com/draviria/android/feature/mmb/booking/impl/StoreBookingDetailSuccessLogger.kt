/*
 * Logs a debug marker once booking detail has been stored.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking

import timber.log.Timber

internal object StoreBookingDetailSuccessLogger : (RBooking) -> Unit {
    /**
     * The stored booking is ignored and not logged.
     */
    override fun invoke(booking: RBooking) {
        Timber.d("onStoreBookingDetailSuccess()")
    }
}
