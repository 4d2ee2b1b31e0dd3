/*
 * Decodes and encodes Distance.CarDirections as a JSON object with two optional integers, duration
 * and distance. fromJson walks the object's names once and matches each by index against the
 * options table. Both fields share one nullable Int adapter, so an absent or null field simply
 * stays null.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Distance_CarDirectionsJsonAdapter(moshi: Moshi) : JsonAdapter<Distance.CarDirections>() {

    /**
     * The order here drives the when branches in fromJson: index 0 is duration and index 1 is
     * distance, so reordering the names swaps the fields.
     */
    private val options = JsonReader.Options.of("duration", "distance")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "duration")

    override fun toString(): String = "GeneratedJsonAdapter(Distance.CarDirections)"

    override fun fromJson(reader: JsonReader): Distance.CarDirections {
        var duration: Int? = null
        var distance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> duration = nullableIntAdapter.fromJson(reader)
                1 -> distance = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return Distance.CarDirections(duration, distance)
    }

    /**
     * Writing always emits both names, with JSON null for a missing value, so a decoded object
     * that lacked a field is written back with an explicit null.
     */
    override fun toJson(writer: JsonWriter, value: Distance.CarDirections?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value.distance)
        writer.endObject()
    }
}
