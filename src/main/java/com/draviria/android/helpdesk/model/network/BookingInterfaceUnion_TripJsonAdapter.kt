/*
 * Converts a Trip to and from a JSON object with two nullable stop fields, departure and arrival.
 * One RouteStop adapter, taken from the Moshi instance when this adapter is built, serves both
 * fields. Reading makes a single pass over the keys. Writing emits both keys in a fixed order.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingInterfaceUnion_TripJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingInterfaceUnion.Trip>() {
    /**
     * selectName returns the position in this table, so 0 must stay departure and 1 arrival to
     * match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "departure",
        "arrival",
    )

    private val nullableRouteStopAdapter: JsonAdapter<BookingInterfaceUnion.RouteStop?> =
        moshi.adapter(BookingInterfaceUnion.RouteStop::class.java, emptySet(), "departure")

    /**
     * Capacity 48 is the exact result length: 21 for the prefix, 26 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BookingInterfaceUnion.Trip").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingInterfaceUnion.Trip {
        var departure: BookingInterfaceUnion.RouteStop? = null
        var arrival: BookingInterfaceUnion.RouteStop? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> departure = nullableRouteStopAdapter.fromJson(reader)
                1 -> arrival = nullableRouteStopAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its field null, and a repeated key keeps its last
        // value.
        return BookingInterfaceUnion.Trip(
            departure = departure,
            arrival = arrival,
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingInterfaceUnion.Trip?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("departure")
        nullableRouteStopAdapter.toJson(writer, value.departure)
        writer.name("arrival")
        nullableRouteStopAdapter.toJson(writer, value.arrival)
        writer.endObject()
    }
}
