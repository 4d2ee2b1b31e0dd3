/*
 * Reads and writes a Rating, an object whose "categoryName" string and "stars" integer are both
 * optional. fromJson accepts the members in any order and ignores unknown ones. Absent or null
 * members pass through as null, so a missing property never fails; toJson always emits both names
 * in a fixed order.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HotelDetailData_HotelData_RatingJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelDetailData.HotelData.Rating>() {
    /**
     * Indexes match the when branches in fromJson: 0 is categoryName, 1 is stars.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryName", "stars")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "categoryName")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "stars")

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("HotelDetailData.HotelData.Rating").append(')')
    }

    public override fun fromJson(reader: JsonReader): HotelDetailData.HotelData.Rating {
        var categoryName: String? = null
        var stars: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> categoryName = this.nullableStringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so {"stars":3,"stars":5} yields 5.
                1 -> stars = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HotelDetailData.HotelData.Rating(
            categoryName = categoryName,
            stars = stars
        )
    }

    public override fun toJson(writer: JsonWriter, value: HotelDetailData.HotelData.Rating?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryName")
        this.nullableStringAdapter.toJson(writer, value.categoryName)
        // Both names are written even when the value is null; whether the pair then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("stars")
        this.nullableIntAdapter.toJson(writer, value.stars)
        writer.endObject()
    }
}
