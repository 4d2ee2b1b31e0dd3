/*
 * Success handler that ignores the stored booking list, including its size, and only writes a
 * debug log.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object StoreBookingSummariesSuccessConsumer : Consumer<List<RBooking>> {
    override fun accept(list: List<RBooking>) = Timber.d("onStoreBookingSummariesSuccess()")
}
