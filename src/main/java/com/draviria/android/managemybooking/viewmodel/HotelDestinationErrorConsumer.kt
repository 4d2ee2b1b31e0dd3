/*
 * Logs any error from the hotel destination click stream through Timber without rethrowing it.
 */
package com.draviria.android.managemybooking.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object HotelDestinationErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error, "onHotelDestinationClick() ")
    }
}
