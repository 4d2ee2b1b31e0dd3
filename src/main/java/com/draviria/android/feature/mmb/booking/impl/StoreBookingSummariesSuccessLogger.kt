/*
 * Logs a debug marker once booking summaries have been stored.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking

import timber.log.Timber

internal object StoreBookingSummariesSuccessLogger : (List<RBooking>) -> Unit {
    /**
     * The list and its size are not logged.
     */
    override fun invoke(list: List<RBooking>) {
        Timber.d("onStoreBookingSummariesSuccess()")
    }
}
