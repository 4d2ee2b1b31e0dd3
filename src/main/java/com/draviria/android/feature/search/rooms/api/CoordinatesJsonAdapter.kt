/*
 * Reads and writes Coordinates as a JSON object with lat and lng, both through one nullable Float
 * adapter. A missing key and an explicit null both leave that field null, so reading never rejects
 * an absent coordinate. If a key repeats, the later value overwrites the earlier one. toJson
 * rejects a null Coordinates but hands null fields on to the writer, which decides how they are
 * written.
 */
package com.draviria.android.feature.search.rooms.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoordinatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Coordinates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): Coordinates? {
        val errors = emptySet<String>()
        var lat: Float? = null
        var lng: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              // lat is nullable, so it is not null-checked.
              lat = nullableFloatAdapter.fromJson(reader)
            }
            1 -> {
              // lng is nullable, so it is not null-checked.
              lng = nullableFloatAdapter.fromJson(reader)
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
          throw JsonDataException(errors.joinToString("\n"))
        }
        // Absent fields default to null, the same value they start with here.
        return Coordinates(
            lat = lat,
            lng = lng
        )
    }

    override fun toJson(writer: JsonWriter, value: Coordinates?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, in lat then lng order, whatever their values.
        writer.name("lat")
        nullableFloatAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableFloatAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    /**
     * The number passed to buildString is only an initial capacity.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Coordinates").append(')')
    }
}
