/*
 * Converts Location objects to and from JSON objects through Moshi, using one shared Double
 * adapter for both coordinates. fromJson tracks which coordinates appeared in a bit mask. It
 * passes the mask to Location's cached defaults constructor, so a missing coordinate becomes 0.0.
 * toJson always writes both.
 */
package com.draviria.android.pkpassparser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {

    @Volatile
    private var constructorRef: Constructor<Location>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude",
        "longitude"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): Location? {
        // Bit 0 is latitude and bit 1 is longitude. Input with only latitude leaves 0xFFFFFFFE, so
        // longitude takes its default.
        var mask0 = -1
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null coordinate throws rather than becoming 0.0.
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their full values are skipped, so extra data does not stop
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Cached after the first lookup. The parameters are the two doubles, the int mask and the
        // marker type.
        val localConstructor: Constructor<Location> = this.constructorRef ?:
                Location::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType!!, Double::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(latitude, longitude, mask0, null)
    }

    /**
     * A null Location throws here; callers must wrap the adapter with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Location").append(')')
        }
    }
}
