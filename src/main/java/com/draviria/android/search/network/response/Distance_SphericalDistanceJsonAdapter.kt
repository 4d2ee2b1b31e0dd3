/*
 * Decodes and encodes Distance.SphericalDistance as a JSON object holding one optional integer,
 * distance. Unknown names are skipped together with their values, and an absent or null distance
 * yields a SphericalDistance whose distance is null.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Distance_SphericalDistanceJsonAdapter(moshi: Moshi) : JsonAdapter<Distance.SphericalDistance>() {

    private val options = JsonReader.Options.of("distance")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "distance")

    override fun toString(): String = "GeneratedJsonAdapter(Distance.SphericalDistance)"

    override fun fromJson(reader: JsonReader): Distance.SphericalDistance {
        // Starts as null, so a missing key and an explicit JSON null produce the same result.
        var distance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> distance = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return Distance.SphericalDistance(distance)
    }

    /**
     * A null input throws instead of writing JSON null. For a non-null value the distance key is
     * always written, as null when the property is null.
     */
    override fun toJson(writer: JsonWriter, value: Distance.SphericalDistance?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value.distance)
        writer.endObject()
    }
}
