/*
 * Converts a JSON object with "count" and "name" keys into a HashtagMeta and back. fromJson walks
 * the object once, matching each key against the options table and reading its value with the int
 * or string delegate; unknown keys are skipped. An absent key leaves whatever value a fresh
 * HashtagMeta() already holds, while an explicit JSON null for either key throws.
 */
package com.draviria.android.search.travelform.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HashtagMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashtagMeta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(HashtagMeta)": 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HashtagMeta")
        append(')')
    }

    override fun fromJson(reader: JsonReader): HashtagMeta {
        var count: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only keys that were read replace the defaults, so for {"name":"x"} count keeps the value
        // HashtagMeta() starts with.
        return HashtagMeta().apply {
            this.count = count ?: this.count
            this.name = name ?: this.name
        }
    }

    override fun toJson(writer: JsonWriter, value: HashtagMeta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
