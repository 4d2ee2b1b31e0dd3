/*
 * Maps a booking to a plain list of its invoices.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RInvoice
import io.reactivex.functions.Function

internal object BookingInvoicesMapper1 :
    Function<RBooking, List<RInvoice>> {
    override fun apply(booking: RBooking): List<RInvoice> {
        // The !! throws NullPointerException when invoices is null, which fails the stream, and
        // toList copies the elements into a new list.
        return booking.invoices!!.toList()
    }
}
