/*
 * Moshi adapter for one Exponea push action. It reads the title, action and url strings of a JSON
 * object, skips any other name, and writes the same three names back.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * Written as Moshi's code generation writes it (the generated file was missing). Every field is optional.
 */
internal class ExponeaPushMessage_Data_ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExponeaPushMessage.Data.Action>() {
    /**
     * The order here matches the branches in fromJson: title is 0, action is 1 and url is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "action", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Missing fields stay null, so an empty object gives an action with all three values null.
     */
    override fun fromJson(reader: JsonReader): ExponeaPushMessage.Data.Action {
        var title: String? = null
        var action: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader lined up on the next
                    // field.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExponeaPushMessage.Data.Action(
            title = title,
            action = action,
            url = url
        )
    }

    /**
     * A null root value throws. Null fields are left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ExponeaPushMessage.Data.Action?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ExponeaPushMessage.Data.Action").append(')')
    }
}
