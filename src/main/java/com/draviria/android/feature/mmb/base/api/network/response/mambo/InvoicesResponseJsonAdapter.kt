/*
 * Converts InvoicesResponse to and from a JSON object with two optional list keys,
 * booking_invoices and extra_invoices. Both lists go through one shared adapter, and neither key
 * is validated. As a result, fromJson never fails on its own: absent keys simply become null.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InvoicesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InvoicesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("booking_invoices",
            "extra_invoices")

    /**
     * One adapter serves both keys because they have the same element type; each element is read
     * by whatever adapter Moshi holds for BookingInvoiceResponse.
     */
    private val invoiceListAdapter: JsonAdapter<List<BookingInvoiceResponse>?> =
            moshi.adapter<List<BookingInvoiceResponse>?>(Types.newParameterizedType(
            List::class.java, BookingInvoiceResponse::class.java), emptySet(), "bookingInvoices")

    override fun fromJson(reader: JsonReader): InvoicesResponse {
        var bookingInvoices: List<BookingInvoiceResponse>? = null
        var extraInvoices: List<BookingInvoiceResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is booking_invoices and index 1 is extra_invoices; -1 skips any other key
            // together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key is repeated, the last value read replaces the earlier one.
                0 -> bookingInvoices = invoiceListAdapter.fromJson(reader)
                1 -> extraInvoices = invoiceListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // With no required fields the constructor is always reached; for example, {} yields both
        // lists null.
        return InvoicesResponse(bookingInvoices, extraInvoices)
    }

    override fun toJson(writer: JsonWriter, value: InvoicesResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booking_invoices")
        invoiceListAdapter.toJson(writer, value.bookingInvoices)
        writer.name("extra_invoices")
        invoiceListAdapter.toJson(writer, value.extraInvoices)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter")
            append('(')
            append("InvoicesResponse")
            append(')')
    }
}
