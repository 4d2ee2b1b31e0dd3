/*
 * Reads and writes the AppError branch of PlacesResult. fromJson matches code and message by index
 * and skips any other key, including the __typename label that the polymorphic adapter leaves in
 * the object. It then builds an AppError from whatever values it found. toJson writes code first
 * and message second.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "unused", "DEPRECATION", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_VALUE")
class PlacesResponse_PlacesResult_AppErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlacesResponse.PlacesResult.AppError>() {
    /**
     * selectName returns 0 for code, 1 for message and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code","message")

    /**
     * A single String? adapter serves both the code and the message field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): PlacesResponse.PlacesResult.AppError {
        val errors: Set<String> = emptySet()
        var result0: String? = null
        var result1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Either field stays null when it is absent or JSON null. If a key repeats, its
                // last value wins.
                0 -> result0 = nullableStringAdapter.fromJson(reader)
                1 -> result1 = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // For {"__typename":"AppError","code":"X"}, the label is skipped and this returns
        // AppError(code = "X", message = null).
        return PlacesResponse.PlacesResult.AppError(
            code = result0,
            message = result1
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlacesResponse.PlacesResult.AppError?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlacesResponse.PlacesResult.AppError)"
}
