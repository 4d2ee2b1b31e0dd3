/*
 * Converts a one-way booking to and from a flat JSON object holding __typename, databaseId and a
 * single trip object. Each field is handled by an adapter taken from Moshi when this adapter is
 * created. Unknown keys are skipped while reading, __typename must appear and be non-null, and the
 * other fields default to null. Writing emits the keys in the order they are declared.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BookingInterfaceUnion_BookingOneWayJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingInterfaceUnion.BookingOneWay>() {
    /**
     * fromJson relies on this order: index 0 for __typename, 1 for databaseId and 2 for trip.
     */
    private val options = JsonReader.Options.of("__typename", "databaseId", "trip")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "__typename"
    )

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null
     * rather than failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "databaseId"
    )

    private val nullableTripAdapter: JsonAdapter<BookingInterfaceUnion.Trip?> = moshi.adapter(
        BookingInterfaceUnion.Trip::class.java,
        emptySet(), "trip"
    )

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("BookingInterfaceUnion.BookingOneWay").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingInterfaceUnion.BookingOneWay {
        var __typename: String? = null
        var databaseId: Int? = null
        var trip: BookingInterfaceUnion.Trip? = null
        reader.beginObject()
        // Loops until the object's closing brace, handling keys in whatever order they arrive.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> __typename =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename", "__typename", reader)
                1 -> databaseId = nullableIntAdapter.fromJson(reader)
                // The trip object is decoded by Trip's adapter; a JSON null here leaves trip as
                // null.
                2 -> trip = nullableTripAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BookingInterfaceUnion.BookingOneWay(
            __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
            databaseId = databaseId,
            trip = trip
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingInterfaceUnion.BookingOneWay?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename")
        stringAdapter.toJson(
            writer, value.__typename
        )
        writer.name("databaseId")
        nullableIntAdapter.toJson(
            writer, value.databaseId
        )
        writer.name("trip")
        nullableTripAdapter.toJson(
            writer, value.trip
        )
        writer.endObject()
    }
}
