/*
 * Holds the booking_invoices and extra_invoices lists; either list may be null.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoicesResponse(
    @Json(name = "booking_invoices")
    val bookingInvoices: List<BookingInvoiceResponse>?,
    @Json(name = "extra_invoices")
    val extraInvoices: List<BookingInvoiceResponse>?
)
