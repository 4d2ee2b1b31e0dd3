/*
 * Reads and writes the Action nested inside a refund request offer, mapping the wire key
 * redirect_url to redirectUrl and type to type. A single String adapter from the Moshi instance
 * reads both fields, and both are required. fromJson collects every null or missing-field message
 * and then throws them together as one JsonDataException.
 */
package com.draviria.android.feature.mmb.bookingdetails.api.domain.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class BookingDetailsResponse_RefundRequestOffer_ActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDetailsResponse.RefundRequestOffer.Action>() {
    /**
     * The wire name redirect_url is index 0 and type is index 1, and the when in fromJson depends
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redirect_url", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "redirectUrl")

    public override fun toString(): String =
        "GeneratedJsonAdapter(BookingDetailsResponse.RefundRequestOffer.Action)"

    public override fun fromJson(reader: JsonReader): BookingDetailsResponse.RefundRequestOffer.Action? {
        var redirectUrl: String? = null
        var type: String? = null
        var exceptions: Set<String?> = emptySet()
        var `redirectUrl$set`: Boolean = false
        var `type$set`: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // The error names both the property and its JSON key, so the message
                        // points at redirect_url as it appears in the payload.
                        exceptions = exceptions + Util.unexpectedNull("redirectUrl", "redirect_url", reader).message
                        // Marking the field as seen keeps the later missing-property check from
                        // adding a second message for the same key.
                        `redirectUrl$set` = true
                    } else {
                        redirectUrl = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        exceptions = exceptions + Util.unexpectedNull("type", "type", reader).message
                        `type$set` = true
                    } else {
                        type = result
                    }
                }
            }
        }
        reader.endObject()
        if (!`redirectUrl$set` && redirectUrl == null) {
            exceptions = exceptions + Util.missingProperty("redirectUrl", "redirect_url", reader).message
        }
        if (!`type$set` && type == null) {
            exceptions = exceptions + Util.missingProperty("type", "type", reader).message
        }
        // Example: {"type":"link","redirect_url":null} yields one unexpected-null message for
        // redirect_url. It yields no missing-property message, because that field's flag is set.
        if (exceptions.size != 0) throw JsonDataException(exceptions.joinToString("\n"))
        return BookingDetailsResponse.RefundRequestOffer.Action(
            redirectUrl = redirectUrl!!,
            type = type!!
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BookingDetailsResponse.RefundRequestOffer.Action?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The snake_case key is written back, so the output uses the same key that fromJson reads.
        writer.name("redirect_url")
        stringAdapter.toJson(writer, value_.redirectUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
