/*
 * Reads and writes a route stop as a JSON object whose only known key is cityId, an optional
 * string; every other key is skipped on input.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BookingInterfaceUnion_RouteStopJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingInterfaceUnion.RouteStop>() {
    private val options = JsonReader.Options.of("cityId")

    /**
     * The String adapter from Moshi accepts JSON null, so cityId may be null or missing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "cityId"
    )

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BookingInterfaceUnion.RouteStop").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingInterfaceUnion.RouteStop {
        var cityId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cityId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An empty object {} is valid and yields a stop with cityId null, since no key is
        // required.
        return BookingInterfaceUnion.RouteStop(
            cityId = cityId
        )
    }

    /**
     * A null cityId is still handed to the writer, whose null setting decides whether the key is
     * emitted.
     */
    override fun toJson(writer: JsonWriter, value: BookingInterfaceUnion.RouteStop?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cityId")
        nullableStringAdapter.toJson(
            writer, value.cityId
        )
        writer.endObject()
    }
}
