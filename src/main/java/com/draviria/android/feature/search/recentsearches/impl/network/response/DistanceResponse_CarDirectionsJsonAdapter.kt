/*
 * Converts DistanceResponse.CarDirections to and from a JSON object with integer fields "distance"
 * and "duration". One Int adapter taken from the given Moshi instance handles both values.
 * fromJson reads each key and value pair until the object ends and then builds the object. toJson
 * writes both keys in a fixed order.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class DistanceResponse_CarDirectionsJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

    private val options: JsonReader.Options = JsonReader.Options.of("distance", "duration")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(java.lang.Integer::class.java, emptySet(), "distance")

    override fun toString(): String = "GeneratedJsonAdapter(" + "DistanceResponse.CarDirections" + ")"

    override fun fromJson(reader: JsonReader): Any {
        val fieldsSeen = emptySet<String>()
        reader.beginObject()
        var distance: Int? = null
        var duration: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, which is 0 for "distance" and 1 for
            // "duration", or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> distance = nullableIntAdapter.fromJson(reader)
                1 -> duration = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value are skipped, so the reader stays aligned on the
                    // next key, and extra keys from the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (fieldsSeen.size == 0) {
            // A key that is missing from the JSON leaves its field null, so {"distance": 5} gives
            // CarDirections(5, null).
            return DistanceResponse.CarDirections(distance, duration)
        }
        throw JsonDataException(fieldsSeen.joinToString("\n"))
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // The cast throws ClassCastException if another DistanceResponse variant, such as
        // SphericalDistance, is passed here.
        val v = value as DistanceResponse.CarDirections
        writer.beginObject()
        writer.name("distance")
        nullableIntAdapter.toJson(writer, v.distance)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, v.duration)
        writer.endObject()
    }
}
