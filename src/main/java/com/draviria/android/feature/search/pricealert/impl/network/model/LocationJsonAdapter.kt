/*
 * Converts a JSON object with code and name into Location and back, using Moshi. fromJson reads
 * both values through one String adapter and skips any other names. A null or absent value is not
 * an error, so nothing is reported for it. toJson writes both keys and rejects a null root value.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    /**
     * code and name share this one adapter, and its result is stored as it comes back, null or
     * not.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    public override fun fromJson(reader: JsonReader): Location? {
        val errors: Set<String?> = emptySet()
        var code: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null or a missing code key leaves code null, and a repeated key
                    // overwrites the earlier value.
                    code = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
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
        return Location(
            code,
            name
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written on every call, even when their values are null.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 33 is only the builder's starting capacity; the builder grows if the text is longer.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }
}
