/*
 * Maps Gps to and from a JSON object with numeric "lat" and "lng" keys, and reads and writes both
 * through one nullable Double adapter from Moshi. Reading fills locals by key index and skips any
 * other key; writing emits lat before lng.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GpsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Gps>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(java.lang.Double::class.java, emptySet(), "lat")

    public override fun fromJson(reader: JsonReader): Gps? {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                1 -> lng = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"lat":1.5,"alt":9}, the "alt" entry is skipped and lng stays null, which gives
        // Gps(lat = 1.5, lng = null).
        return Gps(
            lat = lat,
            lng = lng
        )
    }

    public override fun toJson(writer: JsonWriter, value: Gps?) {
        // Only the Gps object itself must be non-null; a null lat or lng goes to the Double
        // adapter.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    /**
     * The result "GeneratedJsonAdapter(Gps)" is 25 characters long, which matches the builder's
     * initial capacity.
     */
    public override fun toString(): String = buildString(25) {
            append("GeneratedJsonAdapter(")
            append("Gps")
            append(')')
        }
}
