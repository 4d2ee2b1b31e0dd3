/*
 * Reads and writes a multicity booking as a flat JSON object with the keys __typename, databaseId
 * and trips, using field adapters fetched from Moshi at construction. Decoding collects known keys
 * into locals and builds the object after the closing brace, with only __typename required.
 * Encoding writes the three keys in a fixed order and hands null fields to the writer.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BookingInterfaceUnion_BookingMulticityJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingInterfaceUnion.BookingMulticity>() {
    /**
     * Positions here are the indices fromJson matches: 0 is __typename, 1 is databaseId and 2 is
     * trips.
     */
    private val options = JsonReader.Options.of("__typename", "databaseId", "trips")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "__typename"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "databaseId"
    )

    private val nullableListOfTripAdapter: JsonAdapter<List<BookingInterfaceUnion.Trip>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BookingInterfaceUnion.Trip::class.java),
        emptySet(), "trips"
    )

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("BookingInterfaceUnion.BookingMulticity").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingInterfaceUnion.BookingMulticity {
        var __typename: String? = null
        var databaseId: Int? = null
        var trips: List<BookingInterfaceUnion.Trip>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key outside options yields -1, so an input such as {"price": 5} is dropped, name
            // and value alike.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null __typename fails at once, which is a different error from the
                // key being absent.
                0 -> __typename =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename", "__typename", reader)
                1 -> databaseId = nullableIntAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                2 -> trips = nullableListOfTripAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing __typename throws only after the whole object was consumed; databaseId and
        // trips stay null when absent.
        return BookingInterfaceUnion.BookingMulticity(
            __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
            databaseId = databaseId,
            trips = trips
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingInterfaceUnion.BookingMulticity?) {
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
        writer.name("trips")
        nullableListOfTripAdapter.toJson(
            writer, value.trips
        )
        writer.endObject()
    }
}
