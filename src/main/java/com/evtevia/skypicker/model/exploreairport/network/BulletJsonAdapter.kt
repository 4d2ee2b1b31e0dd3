/*
 * Converts Bullet to and from JSON objects with the fields title, key and text. fromJson fills
 * three nullable locals as names arrive in any order, then builds the Bullet. toJson writes all
 * three fields in a fixed order through one shared String adapter.
 */
package com.evtevia.skypicker.model.exploreairport.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class BulletJsonAdapter(moshi: Moshi) :
    JsonAdapter<Bullet>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is title, 1 is key, 2 is text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "key", "text")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String =
        StringBuilder(28).append("GeneratedJsonAdapter(").append("Bullet").append(')').toString()

    override fun fromJson(reader: JsonReader): Bullet {
        var title: String? = null
        var key: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a field throws, while a field absent from the object
                // stays null and becomes an empty string when the Bullet is built.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)

                2 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A later duplicate name overwrites the earlier value; for example, {"key":"a","key":"b"}
        // gives key "b".
        return Bullet(
            title ?: "",
            key ?: "",
            text ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: Bullet?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
