/*
 * Maps a MessageRequest.Type, a numeric id with a name, to and from a JSON object, the shape
 * shared by a request's type and subtype. Values are collected in one pass over the keys, and the
 * data class is built after endObject.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageRequest_TypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageRequest.Type>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
    )

    /**
     * javaObjectType asks for the boxed Integer, so the delegate can carry null, whereas
     * Int::class.java is the primitive int class.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MessageRequest.Type").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageRequest.Type {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageRequest.Type(
            id = id,
            name = name,
        )
    }

    /**
     * A null value throws here instead of becoming JSON null. Null fields inside a non-null value
     * go to the delegates, and the writer's serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: MessageRequest.Type?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
