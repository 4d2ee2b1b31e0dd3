/*
 * JSON response with two invoice lists, booking and extra, both made of BookingInvoice entries;
 * each list is empty when its key is missing.
 */
package com.draviria.android.managemybooking.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoicesResponse(
    @Json(name = "booking_invoices")
    val bookingInvoices: List<BookingInvoice> = emptyList(),
    @Json(name = "extra_invoices")
    val extraInvoices: List<BookingInvoice> = emptyList()
) : JsonObject()
