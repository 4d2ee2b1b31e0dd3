/*
 * Reads and writes the JSON object that holds the booking option edge list, turning it into a
 * BookingOptionConnection. fromJson gathers every problem with the one required key before
 * failing, so a null or missing edges list yields a single JsonDataException naming it. Keys other
 * than "edges" are skipped. Decoding of each edge is left to the Moshi adapter for
 * List<BookingOptionEdge>.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class BookingOptionConnectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingOptionConnection>() {
    /**
     * selectName returns index 0 of these names for "edges" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("edges")
    private val listOfNullableEAdapter: JsonAdapter<List<BookingOptionEdge>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BookingOptionEdge::class.java),
        emptySet(),
        "edges"
    )

    override fun fromJson(reader: JsonReader): BookingOptionConnection {
        var errors = emptySet<String?>()
        reader.beginObject()
        var _edges: List<BookingOptionEdge>? = null
        // Marks an explicit JSON null so the later missing-property check does not report the same
        // key a second time: {"edges": null} gives only the unexpected-null message, while {}
        // gives only the missing-property message.
        var edgesWasNull = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val edges = listOfNullableEAdapter.fromJson(reader)
                    if (edges == null) {
                        errors = errors + Util.unexpectedNull("edges", "edges", reader).message
                        edgesWasNull = true
                    } else {
                        _edges = edges
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Reported as missing only when no explicit null was already reported
        if (_edges == null && !edgesWasNull) {
            errors = errors + Util.missingProperty("edges", "edges", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // The assertion holds because no error was recorded, and the error set stays empty only
        // when edges was read as a non-null list.
        return BookingOptionConnection(/* edges */ _edges!!)
    }

    override fun toJson(writer: JsonWriter, value: BookingOptionConnection?) {
        if (value === null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val booking_option_connection = value
        writer.beginObject()
        writer.name("edges")
        listOfNullableEAdapter.toJson(writer, booking_option_connection.edges)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookingOptionConnection)"
    }
}
