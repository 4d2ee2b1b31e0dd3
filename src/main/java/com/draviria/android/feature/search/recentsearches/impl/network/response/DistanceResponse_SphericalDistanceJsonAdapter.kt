/*
 * Converts DistanceResponse.SphericalDistance to and from a JSON object whose only known key is
 * "distance". The Int adapter comes from the Moshi instance passed to the constructor. fromJson
 * walks the object's keys, keeps the distance value and drops every other key. toJson writes the
 * single field back out.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class DistanceResponse_SphericalDistanceJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

    private val options: JsonReader.Options = JsonReader.Options.of("distance")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(java.lang.Integer::class.java, emptySet(), "distance")

    override fun toString(): String = "GeneratedJsonAdapter(" + "DistanceResponse.SphericalDistance" + ")"

    override fun fromJson(reader: JsonReader): Any {
        val fieldsSeen = emptySet<String>()
        reader.beginObject()
        var distance: Int? = null
        while (reader.hasNext()) {
            // Because options holds one name, selectName gives 0 for "distance" and -1 for any
            // other key.
            when (reader.selectName(options)) {
                0 -> distance = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // The value must be consumed along with the name, or the next selectName would
                    // read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (fieldsSeen.size == 0) {
            // If "distance" is absent, the result is SphericalDistance(null), and an empty object
            // {} reads without error.
            return DistanceResponse.SphericalDistance(distance)
        }
        throw JsonDataException(fieldsSeen.joinToString("\n"))
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // A CarDirections value passed here fails this cast, even though it is also a
        // DistanceResponse.
        val v = value as DistanceResponse.SphericalDistance
        writer.beginObject()
        writer.name("distance")
        nullableIntAdapter.toJson(writer, v.distance)
        writer.endObject()
    }
}
