/*
 * Reads and writes `SearchEmergencyBanner` JSON by hand with Moshi. A bitmask records which of the
 * three known names appeared. Absent names fall back to the constructor defaults, and unknown
 * names are skipped. Writing always emits all three names, with JSON null for missing values.
 */
package com.draviria.android.feature.search.travelform.impl.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchEmergencyBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchEmergencyBanner>() {

    private val options = JsonReader.Options.of("linkAction", "loggingRepresentation", "text")

    /**
     * One nullable-String adapter serves all three fields, so an explicit JSON null is accepted.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "linkAction")

    override fun toString() = "GeneratedJsonAdapter(SearchEmergencyBanner)"

    override fun fromJson(reader: JsonReader): SearchEmergencyBanner {
        // Starts with all bits set; bits 0, 1 and 2 are cleared when `linkAction`,
        // `loggingRepresentation` and `text` are read.
        var _mask0 = -1
        var linkAction: String? = null
        var loggingRepresentation: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the index into `options`, or -1 for an unknown name, whose
            // value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    linkAction = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    loggingRepresentation = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // `-1` with the low three bits cleared is `-8`, meaning all three names were present. For
        // example, if only `text` was read, the mask is `-5` and the other fields default to null.
        if (_mask0 == -8) {
            return SearchEmergencyBanner(
                linkAction = linkAction,
                loggingRepresentation = loggingRepresentation,
                text = text
            )
        } else {
            // Properties absent from the JSON take the constructor defaults
            return SearchEmergencyBanner(
                linkAction = if ((_mask0 and 1) == 0) linkAction else null,
                loggingRepresentation = if ((_mask0 and 2) == 0) loggingRepresentation else null,
                text = if ((_mask0 and 4) == 0) text else null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchEmergencyBanner?) {
        // Null is rejected here; callers needing nullable output must use `nullSafe()`.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkAction")
        nullableStringAdapter.toJson(writer, value.linkAction)
        writer.name("loggingRepresentation")
        nullableStringAdapter.toJson(writer, value.loggingRepresentation)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
