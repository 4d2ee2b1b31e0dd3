/*
 * Reads and writes the Usage object with Moshi. square, landscape and portrait are required and
 * non-null, while video_preview is optional and may be null. fromJson fills nullable locals in any
 * key order and checks the required ones only after the object ends. toJson always writes all four
 * names in a fixed order.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class ApiMainMediaResponse_UsageJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMainMediaResponse.Usage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("square", "landscape", "portrait", "video_preview")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "square")
    /**
     * This is a separate nullable adapter for the same String type, so that video_preview can
     * carry null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "video_preview")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiMainMediaResponse.Usage {
        var square: String? = null
        var landscape: String? = null
        var portrait: String? = null
        // This local stays null both when the key is absent and when it holds JSON null, and the
        // two cases give the same result.
        var videoPreview: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The three required strings throw on an explicit null, for example {"square":
                // null}.
                0 -> square = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'square' was null at " + reader.path)
                1 -> landscape = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'landscape' was null at " + reader.path)
                2 -> portrait = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'portrait' was null at " + reader.path)
                // No null check applies here, because video_preview is the one optional field.
                3 -> videoPreview = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped along with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required strings are checked for absence, and video_preview passes
        // through as read.
        return ApiMainMediaResponse.Usage(
            square = square ?: throw JsonDataException("Required property 'square' missing at " + reader.path),
            landscape = landscape ?: throw JsonDataException("Required property 'landscape' missing at " + reader.path),
            portrait = portrait ?: throw JsonDataException("Required property 'portrait' missing at " + reader.path),
            video_preview = videoPreview
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ApiMainMediaResponse.Usage?) {
        if (value == null) {
            // A null Usage is rejected instead of being written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("square")
        stringAdapter.toJson(writer, value.square)
        writer.name("landscape")
        stringAdapter.toJson(writer, value.landscape)
        writer.name("portrait")
        stringAdapter.toJson(writer, value.portrait)
        writer.name("video_preview")
        // A null video_preview is handed to the nullable adapter rather than being left out by
        // this code.
        nullableStringAdapter.toJson(writer, value.video_preview)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiMainMediaResponse.Usage)"
}
