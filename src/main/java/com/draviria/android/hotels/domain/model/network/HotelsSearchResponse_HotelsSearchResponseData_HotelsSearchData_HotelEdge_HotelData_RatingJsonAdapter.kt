/*
 * Maps a hotel Rating between a JSON object and the model through Moshi. fromJson reads
 * "categoryName" as a nullable String and "stars" as a nullable Int, in any key order, skipping
 * unknown keys, then builds the Rating. toJson writes categoryName then stars.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_HotelEdge_HotelData_RatingJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Rating>() {
  /**
   * Index 0 is "categoryName" and 1 is "stars"; fromJson branches on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryName", "stars")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "categoryName")

  /**
   * javaObjectType gives the boxed Integer, so a missing star count can stay null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "stars")

  /**
   * Capacity 111 is 21 prefix characters, 89 of type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(111) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Rating").append(')') }

  public override
      fun fromJson(reader: JsonReader):
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Rating {
    // Both values default to null when their keys are absent.
    var categoryName: String? = null
    var stars: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryName = nullableStringAdapter.fromJson(reader)
        // Read as an Int, so a whole-number value such as 4.0 becomes 4, while a fractional one
        // such as 4.5 makes the read fail.
        1 -> stars = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and value of any other key are both skipped so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Rating(
        categoryName = categoryName,
        stars = stars
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Rating?) {
    if (value_ == null) {
      // Thrown before any output for a null Rating.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryName")
    nullableStringAdapter.toJson(writer, value_?.categoryName)
    writer.name("stars")
    // A null star count goes to the delegate as null; serializeNulls on the writer decides whether
    // the pair is kept.
    nullableIntAdapter.toJson(writer, value_?.stars)
    writer.endObject()
  }
}
