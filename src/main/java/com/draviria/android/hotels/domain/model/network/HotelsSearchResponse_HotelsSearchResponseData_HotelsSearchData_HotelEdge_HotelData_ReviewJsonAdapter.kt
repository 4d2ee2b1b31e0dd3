/*
 * Maps a hotel Review summary between a JSON object and the model through Moshi. fromJson routes
 * "count" to a nullable Int adapter, "description" to a nullable String adapter and "score" to a
 * nullable Float adapter, in any key order, and skips other keys. The three delegates are fetched
 * once in the constructor and reused on every call. toJson writes count, description, score in
 * that order.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_HotelEdge_HotelData_ReviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Review>() {
  /**
   * Indices: "count" 0, "description" 1, "score" 2; the branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "description", "score")

  /**
   * The boxed Integer type lets a missing count stay null instead of reading as zero reviews.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * The score is kept as a Float, so decimal values are rounded to float precision.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "score")

  /**
   * Capacity 111 is 21 prefix characters, 89 of type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(111) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Review").append(')') }

  public override
      fun fromJson(reader: JsonReader):
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Review {
    // Each value starts null and is replaced only when its key is read; a repeated key keeps the
    // last value.
    var count: Int? = null
    var description: String? = null
    var score: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The count must be a whole number; a value such as 12.5 makes the Int read fail.
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> score = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the unmatched name and its value keeps nested content of unknown keys
          // from being misread.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Review(
        count = count,
        description = description,
        score = score
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Review?) {
    if (value_ == null) {
      // Raised before beginObject, so a null Review leaves the writer untouched.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_?.count)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_?.description)
    writer.name("score")
    // A null score is passed through; the writer's serializeNulls setting decides whether it is
    // written.
    nullableFloatAdapter.toJson(writer, value_?.score)
    writer.endObject()
  }
}
