/*
 * Reads and writes UmbrellaGps as a JSON object with "lat" and "lng" keys, passing each number to
 * Moshi's boxed Double adapter. Unknown keys are skipped, and missing keys leave the field null.
 * Writing a null UmbrellaGps throws, so nullable uses must go through nullSafe.
 */
package com.draviria.android.feature.places.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UmbrellaGpsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UmbrellaGps>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

    @Suppress("CyclomaticComplexMethod","ComplexCondition")
    override fun fromJson(reader: JsonReader): UmbrellaGps {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options: 0 for lat, 1 for lng, -1 for any
            // other name. On -1 the name is not consumed, so it is skipped along with its value.
            when (reader.selectName(this.options)) {
                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                1 -> lng = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UmbrellaGps(lat, lng)
    }

    override fun toJson(writer: JsonWriter, value: UmbrellaGps?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written every time, whether or not their values are null.
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UmbrellaGps)"
}
