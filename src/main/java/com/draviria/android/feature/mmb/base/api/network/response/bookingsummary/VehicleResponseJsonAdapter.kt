/*
 * Converts VehicleResponse to and from a JSON object with keys "manufacturer", "model" and "type".
 * All three fields are strings, so one nullable String adapter reads and writes each of them.
 * Reading tolerates any key order and extra keys, while writing uses the fixed order manufacturer,
 * model, type.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleResponse>() {
    /**
     * This order sets the indices 0, 1 and 2 used in fromJson. Inserting a key in the middle would
     * shift model and type onto the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("manufacturer", "model", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "manufacturer")

    override fun toString(): String = "GeneratedJsonAdapter(VehicleResponse)"

    override fun fromJson(reader: JsonReader): VehicleResponse? {
        var manufacturer: String? = null
        var model: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> manufacturer = stringAdapter.fromJson(reader)
                1 -> model = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject is required after the loop so the reader leaves this object and the caller
        // continues at the following token.
        reader.endObject()
        return VehicleResponse(
                manufacturer = manufacturer,
                model = model,
                type = type)
    }

    override fun toJson(writer: JsonWriter, value: VehicleResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
