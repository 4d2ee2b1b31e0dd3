/*
 * Converts Gps to and from a JSON object with "lat" and "lng" number fields. One Double adapter
 * from the supplied Moshi instance reads and writes both coordinates. fromJson matches keys
 * against options and skips any it does not know. It constructs Gps from whatever values it found
 * once the object closes. toJson always writes lat before lng.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.KotlinNullPointerException

class GpsJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(java.lang.Double::class.java, emptySet(), "lat")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Gps" + ")"

    override fun fromJson(reader: JsonReader): Any {
        val fieldsSeen = emptySet<String>()
        reader.beginObject()
        var lat: Double? = null
        var lng: Double? = null
        while (reader.hasNext()) {
            // Index 0 maps to "lat" and 1 to "lng", and keys may arrive in either order.
            when (reader.selectName(options)) {
                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                1 -> lng = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, for example "alt", are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (fieldsSeen.size == 0) {
            // A missing coordinate stays null, so {"lat": 1.5} gives Gps(1.5, null).
            return Gps(lat, lng)
        }
        throw JsonDataException(fieldsSeen.joinToString("\n"))
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // The cast requires a Gps, and any other type throws ClassCastException.
        val v = value as Gps
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, v.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, v.lng)
        writer.endObject()
    }
}
