/*
 * Maps a return booking to and from a flat JSON object with __typename, databaseId, inbound and
 * outbound keys, each decoded by an adapter fetched from Moshi at construction. Reading skips
 * unrecognized keys and requires a non-null __typename, while the two trips and the id may be
 * absent or null. Writing emits all four keys in declaration order.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BookingInterfaceUnion_BookingReturnJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingInterfaceUnion.BookingReturn>() {
    private val options = JsonReader.Options.of("__typename", "databaseId", "inbound", "outbound")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "__typename"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "databaseId"
    )

    /**
     * This one adapter serves both inbound and outbound since both are Trip?; the "inbound" name
     * only labels lookup errors.
     */
    private val nullableTripAdapter: JsonAdapter<BookingInterfaceUnion.Trip?> = moshi.adapter(
        BookingInterfaceUnion.Trip::class.java,
        emptySet(), "inbound"
    )

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("BookingInterfaceUnion.BookingReturn").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingInterfaceUnion.BookingReturn {
        var __typename: String? = null
        var databaseId: Int? = null
        var inbound: BookingInterfaceUnion.Trip? = null
        var outbound: BookingInterfaceUnion.Trip? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the options list, so indices 2 and 3 route into inbound and
            // outbound, and -1 drops the key and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected as soon as it is read.
                0 -> __typename =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("__typename", "__typename", reader)
                1 -> databaseId = nullableIntAdapter.fromJson(reader)
                2 -> inbound = nullableTripAdapter.fromJson(reader)
                3 -> outbound = nullableTripAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"__typename":"BookingReturn","databaseId":7} yields databaseId 7 with both
        // trips null; the same object without __typename throws.
        return BookingInterfaceUnion.BookingReturn(
            __typename = __typename ?: throw Util.missingProperty("__typename", "__typename", reader),
            databaseId = databaseId,
            inbound = inbound,
            outbound = outbound
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingInterfaceUnion.BookingReturn?) {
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
        // Null trips are passed to the writer, whose own null setting decides whether the key
        // stays.
        writer.name("inbound")
        nullableTripAdapter.toJson(
            writer, value.inbound
        )
        writer.name("outbound")
        nullableTripAdapter.toJson(
            writer, value.outbound
        )
        writer.endObject()
    }
}
