/*
 * Holds optional booking and Russian invoices plus a list of extras.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

data class Invoices(
    val bookingInvoice: Invoice.Booking?,
    val russianInvoice: Invoice.Russian?,
    val extraInvoices: List<Invoice.Extra>
)
