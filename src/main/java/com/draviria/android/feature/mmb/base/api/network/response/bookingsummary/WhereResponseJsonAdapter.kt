/*
 * Reads and writes WhereResponse as a JSON object, with one nullable-string adapter shared by all
 * seven fields. fromJson matches each key by its index in a fixed Options list, fills local
 * variables, skips unknown keys and builds the object after the JSON object ends. toJson writes
 * the same seven keys in that fixed order. A missing key just leaves its field null, so absent
 * data never makes parsing fail.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WhereResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WhereResponse>() {
    public override fun toString(): String = "GeneratedJsonAdapter(WhereResponse)"

    /**
     * Each name's position here is the index matched by the when branches in fromJson, so
     * reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city_id", "name",
            "country", "gate", "code", "station", "terminal")

    /**
     * One adapter serves all seven fields, since each is a plain String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cityId")

    public override fun fromJson(reader: JsonReader): WhereResponse {
        var cityId: String? = null
        var cityName: String? = null
        var countryCode: String? = null
        var gate: String? = null
        var stationId: String? = null
        var stationName: String? = null
        var terminal: String? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cityId = nullableStringAdapter.fromJson(reader)
                1 -> cityName = nullableStringAdapter.fromJson(reader)
                2 -> countryCode = nullableStringAdapter.fromJson(reader)
                3 -> gate = nullableStringAdapter.fromJson(reader)
                4 -> stationId = nullableStringAdapter.fromJson(reader)
                5 -> stationName = nullableStringAdapter.fromJson(reader)
                6 -> terminal = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unmatched key's whole value, even a nested object or
                    // array, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WhereResponse(
                cityId = cityId,
                cityName = cityName,
                countryCode = countryCode,
                gate = gate,
                stationId = stationId,
                stationName = stationName,
                terminal = terminal
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: WhereResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in the same order as the options list; whether a null field's key is emitted
        // depends on the writer's serializeNulls setting.
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value.cityId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.cityName)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("gate")
        nullableStringAdapter.toJson(writer, value.gate)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.stationId)
        writer.name("station")
        nullableStringAdapter.toJson(writer, value.stationName)
        writer.name("terminal")
        nullableStringAdapter.toJson(writer, value.terminal)
        writer.endObject()
    }
}
