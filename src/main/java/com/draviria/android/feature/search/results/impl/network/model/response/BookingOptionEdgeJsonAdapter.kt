/*
 * Converts the JSON object for one edge into a BookingOptionEdge and back, leaving the node's
 * contents to Moshi's BookingOption adapter. The node is optional: an absent key and an explicit
 * null both leave it null without an error, and keys other than "node" are skipped.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class BookingOptionEdgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingOptionEdge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("node")
    private val nullableBookingOptionAdapter: JsonAdapter<BookingOption> = moshi.adapter(
        BookingOption::class.java,
        emptySet(),
        "node"
    )

    override fun fromJson(reader: JsonReader): BookingOptionEdge {
        val errors = emptySet<String>()
        reader.beginObject()
        var _node: BookingOption? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "node" key overwrites the earlier value, so the last one read
                    // wins.
                    _node = nullableBookingOptionAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        return BookingOptionEdge(/* node */ _node)
    }

    override fun toJson(writer: JsonWriter, value: BookingOptionEdge?) {
        // A null edge cannot be written directly; callers that need nullable values wrap the
        // adapter with nullSafe(), as the message says.
        if (value === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val booking_option_edge = value
        writer.beginObject()
        // The node key is written even when the node is null; whether it then appears depends on
        // the writer's serializeNulls setting.
        writer.name("node")
        nullableBookingOptionAdapter.toJson(writer, booking_option_edge.node)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookingOptionEdge)"
    }
}
