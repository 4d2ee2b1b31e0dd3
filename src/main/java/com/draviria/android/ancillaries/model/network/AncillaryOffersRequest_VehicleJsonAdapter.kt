/*
 * Reads and writes the Vehicle part of an offers request as a JSON object with one required string
 * key, type.
 */
package com.draviria.android.ancillaries.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AncillaryOffersRequest_VehicleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AncillaryOffersRequest.Vehicle>() {
    /**
     * Index 0 is type, and any other name maps to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AncillaryOffersRequest.Vehicle").append(')')
    }

    override fun fromJson(reader: JsonReader): AncillaryOffersRequest.Vehicle {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once; if the key repeats, the last value wins.
                0 -> type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips unknown keys together with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing type key throws only after the object is closed. The constructor is called
        // directly because the one field has no default.
        return AncillaryOffersRequest.Vehicle(
            type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AncillaryOffersRequest.Vehicle?) {
        // Null values must go through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
