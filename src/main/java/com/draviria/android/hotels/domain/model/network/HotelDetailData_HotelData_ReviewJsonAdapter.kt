/*
 * Reads and writes a Review holding an optional integer "count" and an optional float "score".
 * Parsing accepts any member order, skips names it does not know and leaves absent or null members
 * as null. Writing always produces both members, count before score.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HotelDetailData_HotelData_ReviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelDetailData.HotelData.Review>() {
    /**
     * A name's position in this list is the value selectName returns: "count" gives 0, "score"
     * gives 1, and anything else gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "score")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    /**
     * The boxed Float type is requested to match the nullable score field.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "score")

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Review").append(')')
    }

    public override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Review {
        var count: Int? = null
        var score: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> count = this.nullableIntAdapter.fromJson(reader)
                1 -> score = this.nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // an unknown member never leaves the reader part-way through its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HotelDetailData.HotelData.Review(
            count = count,
            score = score
        )
    }

    public override fun toJson(writer: JsonWriter, value: HotelDetailData.HotelData.Review?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value.count)
        writer.name("score")
        this.nullableFloatAdapter.toJson(writer, value.score)
        writer.endObject()
    }
}
