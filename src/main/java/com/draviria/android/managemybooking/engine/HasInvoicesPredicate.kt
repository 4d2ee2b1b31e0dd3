/*
 * Filter predicate that passes only bookings whose invoices collection holds at least one entry.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Predicate

internal object HasInvoicesPredicate : Predicate<RBooking> {
    override fun test(booking: RBooking) = booking.invoices.isNotEmpty()
}
