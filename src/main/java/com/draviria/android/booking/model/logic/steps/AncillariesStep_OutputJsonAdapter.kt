/*
 * Moshi adapter for AncillariesStep.Output, which has no properties. Reading consumes one JSON
 * object, discards every name and value inside it, and returns a new Output. Writing emits an
 * empty object.
 */
package com.draviria.android.booking.model.logic.steps

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AncillariesStep_OutputJsonAdapter(moshi: Moshi) : JsonAdapter<AncillariesStep.Output>() {
    /**
     * The empty option set means selectName returns -1 for every name, so every field takes the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AncillariesStep.Output").append(')') }


    override fun fromJson(reader: JsonReader): AncillariesStep.Output {
        reader.beginObject()
        while (reader.hasNext()) {
            // Skipping both the name and its value keeps the reader aligned on the next name, so
            // unknown fields of any shape are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AncillariesStep.Output()
    }

    override fun toJson(writer: JsonWriter, value: AncillariesStep.Output?) {
        // Null output is rejected, so callers that allow null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

}
