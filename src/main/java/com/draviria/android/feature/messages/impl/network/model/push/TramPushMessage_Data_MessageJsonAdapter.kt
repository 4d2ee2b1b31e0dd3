/*
 * Converts a Message, the value type of the Data block's message map, between JSON and
 * TramPushMessage.Data.Message with Moshi, reading and writing only the title and text strings.
 * Any other key is skipped, and missing keys leave the property null.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class TramPushMessage_Data_MessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TramPushMessage.Data.Message>() {
    /**
     * selectName returns 0 for "title" and 1 for "text", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): TramPushMessage.Data.Message {
        val errors = emptySet<String>()
        var title: String? = null
        var text: String? = null
        // beginObject throws if the value is not an object, so a JSON null must be handled by a
        // nullSafe wrapper; an empty object {} yields a Message with both fields null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return TramPushMessage.Data.Message(
            title = title,
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value_: TramPushMessage.Data.Message?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are emitted in this order; how a null value is rendered is left to the
        // writer's null settings.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TramPushMessage.Data.Message").append(')')
    }
}
