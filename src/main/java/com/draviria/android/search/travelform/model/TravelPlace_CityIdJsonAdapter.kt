/*
 * Reads and writes a CityId as a JSON object with the single string key value. fromJson skips any
 * other keys, fails on a null or missing value, and wraps the string in CityId. toJson writes the
 * same single-key object back.
 */
package com.draviria.android.search.travelform.model

import com.draviria.android.search.travelform.model.TravelPlace.CityId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TravelPlace_CityIdJsonAdapter(moshi: Moshi) : JsonAdapter<CityId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "value")

    override fun toString(): String =
            StringBuilder(40).apply {
                append("GeneratedJsonAdapter(").append("TravelPlace.CityId")
                append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): CityId {
        var arg0: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for value and -1 for any other key, and an unknown key's value
            // is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result != null) {
                        arg0 = result
                    } else {
                        // Errors report the name value_ together with the JSON key value. An
                        // explicit null fails here, while an absent key fails only after
                        // endObject.
                        throw Util.unexpectedNull("value_", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        val result = arg0 ?: throw Util.missingProperty("value_", "value", reader)
        return CityId(result)
    }

    override fun toJson(writer: JsonWriter, value: CityId?) {
        // Refuses null rather than writing JSON null, so wrap this adapter with nullSafe() for
        // nullable output.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
