/*
 * Maps a hotel Photo with three image URLs between a JSON object and the model through Moshi.
 * fromJson reads the object once, sends each recognised key's value to one shared nullable String
 * adapter and builds the Photo; unknown keys are skipped. toJson writes all three keys in the
 * order high, low, thumbnail.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_HotelEdge_HotelData_PhotoJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Photo>() {
  /**
   * Index order: "highResUrl" 0, "lowResUrl" 1, "thumbnailUrl" 2, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("highResUrl", "lowResUrl",
      "thumbnailUrl")

  /**
   * All three URLs are nullable Strings, so one adapter covers them; "highResUrl" only labels
   * lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "highResUrl")

  /**
   * Capacity 110 is 21 prefix characters, 88 of type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(110) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Photo").append(')') }

  public override
      fun fromJson(reader: JsonReader):
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Photo {
    // Any URL missing from the JSON stays null, so a photo carrying only a thumbnail still parses.
    var highResUrl: String? = null
    var lowResUrl: String? = null
    var thumbnailUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, since each match simply reassigns.
      when (reader.selectName(options)) {
        0 -> highResUrl = nullableStringAdapter.fromJson(reader)
        1 -> lowResUrl = nullableStringAdapter.fromJson(reader)
        2 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Without skipping both the unmatched name and its value, the next hasNext or selectName
          // would land on the wrong token.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Photo(
        highResUrl = highResUrl,
        lowResUrl = lowResUrl,
        thumbnailUrl = thumbnailUrl
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Photo?) {
    if (value_ == null) {
      // Raised before beginObject, so a null Photo writes nothing.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("highResUrl")
    // Null URLs are passed through as null; the writer's serializeNulls setting decides whether
    // they appear.
    nullableStringAdapter.toJson(writer, value_?.highResUrl)
    writer.name("lowResUrl")
    nullableStringAdapter.toJson(writer, value_?.lowResUrl)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_?.thumbnailUrl)
    writer.endObject()
  }
}
