/*
 * Converts JSON objects to and from HotelDetailData.HotelData.Coordinates, whose lat and lng are
 * both optional. Unknown keys are skipped. A key that is absent or explicitly null leaves its
 * value null instead of failing, so an empty object {} yields Coordinates with both values null.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HotelDetailData_HotelData_CoordinatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotelDetailData.HotelData.Coordinates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    /**
     * javaObjectType requests the boxed java.lang.Double type to match the nullable properties;
     * this one adapter serves both lat and lng.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "lat")

    /**
     * The capacity of 59 is 21 characters of prefix, 37 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(59)
            .append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Coordinates")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Coordinates {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so a JSON null simply stores null, and a repeated
                // key keeps its last value.
                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                1 -> lng = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HotelDetailData.HotelData.Coordinates(
                lat = lat,
                lng = lng)
    }

    override fun toJson(writer: JsonWriter, value: HotelDetailData.HotelData.Coordinates?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        // When lat or lng is null, the writer's serializeNulls setting decides whether the key
        // appears in the output at all.
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}
