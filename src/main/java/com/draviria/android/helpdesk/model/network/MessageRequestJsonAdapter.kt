/*
 * Reads and writes a MessageRequest as a JSON object with five keys, handing every value to an
 * adapter fetched from the Moshi instance once at construction. fromJson keeps one local per field
 * and fills them as keys arrive in any order. It builds the data class only after the closing
 * brace. toJson writes the keys in the fixed order of the options table.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "booking",
        "type",
        "subtype",
        "state",
    )

    /**
     * The third argument is the JSON name Moshi uses when it reports problems with this delegate.
     * It is not a lookup key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableBookingInterfaceUnionAdapter: JsonAdapter<BookingInterfaceUnion?> =
        moshi.adapter(BookingInterfaceUnion::class.java, emptySet(), "booking")
    /**
     * One Type adapter serves both type and subtype because they share a class, though its name
     * argument mentions only the first.
     */
    private val nullableTypeAdapter: JsonAdapter<MessageRequest.Type?> =
        moshi.adapter(MessageRequest.Type::class.java, emptySet(), "type")
    private val nullableStateAdapter: JsonAdapter<MessageRequest.State?> =
        moshi.adapter(MessageRequest.State::class.java, emptySet(), "state")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MessageRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageRequest {
        var id: String? = null
        var booking: BookingInterfaceUnion? = null
        var type: MessageRequest.Type? = null
        var subtype: MessageRequest.Type? = null
        var state: MessageRequest.State? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 2 and 3 go to different locals through the same adapter, so reordering the
            // options table would silently swap type and subtype.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> booking = nullableBookingInterfaceUnionAdapter.fromJson(reader)
                2 -> type = nullableTypeAdapter.fromJson(reader)
                3 -> subtype = nullableTypeAdapter.fromJson(reader)
                4 -> state = nullableStateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null, so an empty object yields a request with all five fields
        // null.
        return MessageRequest(
            id = id,
            booking = booking,
            type = type,
            subtype = subtype,
            state = state,
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("booking")
        nullableBookingInterfaceUnionAdapter.toJson(writer, value.booking)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("subtype")
        nullableTypeAdapter.toJson(writer, value.subtype)
        writer.name("state")
        nullableStateAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
