/*
 * Maps a request's State to and from a JSON object holding a status enum and a free-text note. The
 * enum delegate is for MessageRequest.State.Type, not the outer Type class with the same simple
 * name. Both values are read into locals and combined once the object closes.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageRequest_StateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageRequest.State>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "additionalInfo",
    )

    /**
     * This has the same name as a field in MessageRequestJsonAdapter but holds a different type,
     * and each is private to its class.
     */
    private val nullableTypeAdapter: JsonAdapter<MessageRequest.State.Type?> =
        moshi.adapter(MessageRequest.State.Type::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "additionalInfo")

    /**
     * Capacity 42 is 21 prefix characters, 20 for MessageRequest.State and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MessageRequest.State").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageRequest.State {
        var type: MessageRequest.State.Type? = null
        var additionalInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableTypeAdapter.fromJson(reader)
                1 -> additionalInfo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageRequest.State(
            type = type,
            additionalInfo = additionalInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageRequest.State?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("additionalInfo")
        nullableStringAdapter.toJson(writer, value.additionalInfo)
        writer.endObject()
    }
}
