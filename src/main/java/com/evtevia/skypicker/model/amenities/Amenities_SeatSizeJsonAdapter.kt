/*
 * Converts Amenities.SeatSize to and from a JSON object with the keys sizeValue and sizeUnit,
 * using one nullable String adapter for both. Unknown keys are skipped, and missing keys are read
 * as null.
 */
package com.evtevia.skypicker.model.amenities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.model.amenities.Amenities.SeatSize

/**
 * ````
 * @JsonClass(generateAdapter = true)
 * data class SeatSize(
 *   val sizeValue: String?,
 *   val sizeUnit: String?
 * ) : JsonObject()
 * ````
 */
class Amenities_SeatSizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeatSize>() {

    /**
     * selectName indices follow this order: 0 is sizeValue and 1 is sizeUnit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sizeValue", "sizeUnit")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sizeValue")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Amenities.SeatSize").append(')')
    }

    override fun fromJson(reader: JsonReader): SeatSize {
        var sizeValue: String? = null
        var sizeUnit: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value.
                0 -> sizeValue = nullableStringAdapter.fromJson(reader)
                1 -> sizeUnit = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // SeatSize has no defaults, so its constructor is called directly; an input holding only
        // sizeUnit "in" yields a size whose isEmpty is true.
        return SeatSize(sizeValue = sizeValue, sizeUnit = sizeUnit)
    }

    /**
     * Both keys are always written, sizeValue first; a null SeatSize throws instead of writing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SeatSize?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sizeValue")
        nullableStringAdapter.toJson(writer, value.sizeValue)
        writer.name("sizeUnit")
        nullableStringAdapter.toJson(writer, value.sizeUnit)
        writer.endObject()
    }
}
