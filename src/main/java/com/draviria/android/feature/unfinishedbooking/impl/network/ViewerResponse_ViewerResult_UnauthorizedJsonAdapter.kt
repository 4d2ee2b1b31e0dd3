/*
 * Reads and writes the Unauthorized variant as an object whose only recognized key, reason, is
 * optional. fromJson skips every other key and builds the variant with a null reason when the key
 * is absent or null. toJson writes only the reason key and rejects a null variant.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewerResponse_ViewerResult_UnauthorizedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewerResponse.ViewerResult.Unauthorized>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason")

    /**
     * Enum values come from the adapter Moshi supplies for UnauthorizedReason, so how an
     * unrecognized name is mapped depends on that adapter.
     */
    private val nullableUnauthorizedReasonAdapter:
            JsonAdapter<ViewerResponse.ViewerResult.Unauthorized.UnauthorizedReason> =
            moshi.adapter(ViewerResponse.ViewerResult.Unauthorized.UnauthorizedReason::class.java,
            emptySet(), "reason")

    override fun fromJson(reader: JsonReader): ViewerResponse.ViewerResult.Unauthorized {
        var reason: ViewerResponse.ViewerResult.Unauthorized.UnauthorizedReason? = null
        val errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and an explicit null both leave reason null, and no error is
                // recorded for either.
                0 -> reason = nullableUnauthorizedReasonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value moves the reader past the whole unknown
                    // entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ViewerResponse.ViewerResult.Unauthorized(
                reason = reason)
    }

    override fun toJson(writer: JsonWriter, value: ViewerResponse.ViewerResult.Unauthorized?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        // The key is always written, so a null reason goes through the enum adapter and is not
        // left out.
        nullableUnauthorizedReasonAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(${"ViewerResponse.ViewerResult.Unauthorized"})"
}
