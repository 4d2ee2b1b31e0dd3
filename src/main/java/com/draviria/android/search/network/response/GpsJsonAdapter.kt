/*
 * Decodes and encodes Gps coordinates as a JSON object with required numeric lat and lng fields.
 * fromJson rejects a field that is present but null as soon as it is read. After the object closes
 * it rejects a field that never appeared, so a Gps is only built with both values. Any other keys
 * are skipped.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GpsJsonAdapter(moshi: Moshi) : JsonAdapter<Gps>() {

    private val options = JsonReader.Options.of("lat", "lng")

    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "lat")

    override fun toString(): String = "GeneratedJsonAdapter(Gps)"

    override fun fromJson(reader: JsonReader): Gps {
        // The nullable locals mean "not seen yet". For {"lat": 1.5}, lng stays null, and the
        // missingProperty check after endObject throws.
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lat = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lng", "lng", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return Gps(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
        )
    }

    /**
     * A null Gps throws. Both coordinates are always written, in lat then lng order.
     */
    override fun toJson(writer: JsonWriter, value: Gps?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}
