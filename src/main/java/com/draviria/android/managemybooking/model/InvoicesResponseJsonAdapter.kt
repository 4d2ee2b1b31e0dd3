/*
 * Converts between JSON objects and InvoicesResponse using Moshi, with one list adapter serving
 * both fields. fromJson reads the two known keys into local lists and skips any other key. It then
 * builds the instance through a reflected constructor that takes a bitmask saying which arguments
 * were supplied. toJson writes both lists back under the same keys. The constructor is looked up
 * on the first read and cached for later ones.
 */
package com.draviria.android.managemybooking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvoicesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InvoicesResponse>() {

    /**
     * selectName returns the index in this list, so 0 means "booking_invoices" and 1 means
     * "extra_invoices"; the branches in fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("booking_invoices", "extra_invoices")

    private val listOfBookingInvoiceAdapter = moshi.adapter<List<BookingInvoice>>(
        Types.newParameterizedType(List::class.java, BookingInvoice::class.java),
        emptySet(), "bookingInvoices"
    )

    @Volatile
    private var constructorRef: Constructor<InvoicesResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(${"InvoicesResponse"})"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): InvoicesResponse {
        var bookingInvoices: List<BookingInvoice>? = null
        var extraInvoices: List<BookingInvoice>? = null
        // A set low bit means the matching argument was not supplied and takes its default, so -1
        // starts with every argument defaulted. Example: reading only booking_invoices clears bit
        // 0, leaving 0xfffffffe, so extraInvoices takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookingInvoices = listOfBookingInvoiceAdapter.fromJson(reader)
                    // A JSON null under a present key throws instead of falling back to the
                    // default.
                    if (bookingInvoices == null) {
                        throw Util.unexpectedNull(
                            "bookingInvoices",
                            "booking_invoices", reader
                        )
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    extraInvoices = listOfBookingInvoiceAdapter.fromJson(reader)
                    if (extraInvoices == null) {
                        throw Util.unexpectedNull(
                            "extraInvoices", "extra_invoices",
                            reader
                        )
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor Kotlin uses to apply default arguments: two List parameters,
        // the int mask and the marker type, which gets null below.
        val localConstructor: Constructor<InvoicesResponse> = this.constructorRef ?: InvoicesResponse::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            bookingInvoices,
            extraInvoices,
            mask,
            null
        )
    }

    /**
     * Only non-null values are accepted; callers that need null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: InvoicesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booking_invoices")
        listOfBookingInvoiceAdapter.toJson(writer, value.bookingInvoices)
        writer.name("extra_invoices")
        listOfBookingInvoiceAdapter.toJson(writer, value.extraInvoices)
        writer.endObject()
    }
}
