/*
 * Reads and writes a TravelPlace.CityName as a JSON object with one "value" string field, handing
 * the string itself to Moshi's String adapter. fromJson walks the object's names against the
 * precomputed options and keeps the last "value" it sees, so a repeated key overwrites earlier
 * ones. It skips every other name and builds the CityName only if a value was found. toJson always
 * writes the same one-field object and throws on a null CityName instead of writing JSON null.
 */
package com.draviria.android.search.travelform.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TravelPlace_CityNameJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TravelPlace.CityName>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "value")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("TravelPlace.CityName").append(')') }

    override fun fromJson(reader: JsonReader): TravelPlace.CityName {
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "value" and -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_",
                            "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        return TravelPlace.CityName(
                value__ ?: throw Util.missingProperty("value_", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TravelPlace.CityName?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
