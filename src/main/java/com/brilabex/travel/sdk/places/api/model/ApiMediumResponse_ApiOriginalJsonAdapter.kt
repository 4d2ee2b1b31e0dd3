/*
 * Reads and writes a medium's original-size object as ApiOriginal, which has three optional
 * integers: size, width and height. fromJson fills them by key index, skips unknown keys and
 * leaves missing or null keys as null. toJson writes all three keys in a fixed order.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.brilabex.travel.sdk.places.api.model.ApiMediumResponse.ApiOriginal

class ApiMediumResponse_ApiOriginalJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOriginal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("size", "width", "height")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which reads a JSON null as null;
     * the primitive int type would reject it. The same adapter serves all three fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "size")

    override fun fromJson(reader: JsonReader): ApiOriginal {
        var size: Int? = null
        var width: Int? = null
        var height: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present twice keeps its last value, so {"size":1,"size":2} gives size 2.
                0 -> size = intAdapter.fromJson(reader)
                1 -> width = intAdapter.fromJson(reader)
                2 -> height = intAdapter.fromJson(reader)
                else -> {
                    // An unknown name is not consumed by selectName, so it is skipped together
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiOriginal(
                size = size,
                width = width,
                height = height
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiOriginal?) {
        // The object itself must be non-null, even though every field inside it may be null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiMediumResponse.ApiOriginal)"
}
