/*
 * Converts the price statistics object to and from JSON with Moshi. Both fields are optional: a
 * missing key or a JSON null simply leaves that price null, and unlike the page info adapter,
 * parsing never fails for a missing property. Unknown keys are skipped, and toJson always writes
 * both keys in a fixed order.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_StatsJsonAdapter(moshi: Moshi) :
        JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.Stats>() {
    /**
     * selectName returns index 0 for maxPrice and 1 for minPrice, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maxPrice", "minPrice")

    /**
     * The boxed Float class is requested so that the adapter can return null. One instance reads
     * and writes both prices.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "maxPrice")

    /**
     * The capacity of 90 is 21 characters of prefix, 68 of type name and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(90) {
            append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.Stats").append(')')
        }

    public override fun fromJson(reader: JsonReader):
            HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.Stats {
        var maxPrice: Float? = null
        var minPrice: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a JSON null stores null and a repeated key keeps its
                // last value.
                0 -> maxPrice = nullableFloatAdapter.fromJson(reader)
                1 -> minPrice = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never seen stay null, so an empty object produces Stats with both prices null.
        return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.Stats(
                maxPrice = maxPrice,
                minPrice = minPrice
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.Stats?): Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxPrice")
        // A null price is handed to the adapter as it is, and no substitute value is written.
        nullableFloatAdapter.toJson(writer, value_.maxPrice)
        writer.name("minPrice")
        nullableFloatAdapter.toJson(writer, value_.minPrice)
        writer.endObject()
    }
}
