/*
 * Converts a Price to and from a JSON object holding one required key, "tickets". The value of
 * that key is handed whole to a Tickets adapter that is looked up from Moshi once, when this
 * adapter is built.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AncillaryOffersRequest_PriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AncillaryOffersRequest.Price>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tickets")

    /**
     * The lookup runs once at construction and the result is reused on every call.
     */
    private val ticketsAdapter: JsonAdapter<AncillaryOffersRequest.Tickets> =
            moshi.adapter<AncillaryOffersRequest.Tickets>(AncillaryOffersRequest.Tickets::class.java,
            emptySet(), "tickets")

    /**
     * 50 is the exact length of the result: 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("AncillaryOffersRequest.Price").append(')') }

    override fun fromJson(reader: JsonReader): AncillaryOffersRequest.Price {
        var tickets: AncillaryOffersRequest.Tickets? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value throws here. A missing key throws only after the loop ends.
                0 -> tickets = ticketsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tickets",
                        "tickets", reader)
                -1 -> {
                    // Any other key, for example "currency", is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AncillaryOffersRequest.Price(
            tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AncillaryOffersRequest.Price?) {
        // As with the sibling adapters, a null Price throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value.tickets)
        writer.endObject()
    }
}
