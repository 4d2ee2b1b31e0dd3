/*
 * Reads and writes ViewerResponse as an object with one required key, viewer, whose value is
 * decoded by the ViewerResult adapter from Moshi. Errors are collected during the scan and thrown
 * together after endObject, so a malformed object is read to its end before failing. toJson writes
 * the single key and rejects a null response.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viewer")

    private val viewerResultAdapter: JsonAdapter<ViewerResponse.ViewerResult> =
            moshi.adapter(ViewerResponse.ViewerResult::class.java, emptySet(), "viewer")

    override fun fromJson(reader: JsonReader): ViewerResponse {
        var viewer: ViewerResponse.ViewerResult? = null
        var errorViewer = false
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The result can be null for an explicit JSON null or for an unrecognized
                    // __typename, because the union adapter falls back to a null default; in both
                    // cases it is reported as an unexpected null.
                    viewer = viewerResultAdapter.fromJson(reader)
                    if (viewer == null) {
                        errors += Util.unexpectedNull("viewer", "viewer", reader).message!!
                        errorViewer = true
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
        // The missing-property message is added only when no null was already reported, so an
        // input such as {} produces exactly one message.
        if (viewer == null && !errorViewer) {
            errors += Util.missingProperty("viewer", "viewer", reader).message!!
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with no errors, so viewer is non-null here.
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

    override fun toString(): String = "GeneratedJsonAdapter(${"ViewerResponse"})"
}
