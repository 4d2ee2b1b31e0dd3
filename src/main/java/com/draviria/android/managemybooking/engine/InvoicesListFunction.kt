/*
 * Maps a booking to its invoices as a new Kotlin List built by toList.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RInvoice
import io.reactivex.functions.Function

internal object InvoicesListFunction : Function<RBooking, List<RInvoice>> {
    override fun apply(booking: RBooking) = booking.invoices.toList()
}
