/*
 * Reads and writes a ViewerResponse whose single key, viewer, goes through the ViewerResult
 * adapter from Moshi. Reading collects problems as messages rather than failing on the first one.
 * It then throws a single JsonDataException listing them line by line, and builds the result only
 * when viewer is non-null.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.pricealert.impl.network.model.ViewerResponse.ViewerResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viewer")

    private val viewerResultAdapter: JsonAdapter<ViewerResult> = moshi.adapter(
        ViewerResult::class.java,
        emptySet(), "viewer"
    )

    override fun fromJson(reader: JsonReader): ViewerResponse {
        // A set, so identical message text is recorded only once.
        var errors: Set<String?> = emptySet()
        var viewer: ViewerResult? = null
        // Tells an explicit null apart from a missing key, so a null viewer is reported as an
        // unexpected null and not also as missing.
        var viewerSetToNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = viewerResultAdapter.fromJson(reader)
                    when {
                        _value == null -> {
                            errors = errors + Util.unexpectedNull("viewer", "viewer", reader).message
                            viewerSetToNull = true
                        }
                        else -> viewer = _value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with no viewer key leaves viewer null and the flag false, which adds
        // the missing-property message.
        if (viewer == null && !viewerSetToNull) {
            errors = errors + Util.missingProperty("viewer", "viewer", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every path that leaves viewer null adds an error above and throws, so the non-null
        // assertion holds here.
        return ViewerResponse(
            viewer = viewer!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ViewerResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewer")
        viewerResultAdapter.toJson(writer, value.viewer)
        writer.endObject()
    }

    /**
     * 54 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ViewerResponse").append(')')
    }
}
