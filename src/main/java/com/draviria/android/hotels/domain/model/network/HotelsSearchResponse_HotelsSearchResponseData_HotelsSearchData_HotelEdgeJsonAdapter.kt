/*
 * Reads and writes a hotel edge, which pairs a required cursor string with an optional hotel
 * object, through two delegate adapters that Moshi supplies at construction. fromJson collects
 * both keys in any order, skips unknown keys and builds the edge only after the object closes.
 * toJson writes both keys back in a fixed order.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_HotelEdgeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cursor", "hotel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cursor")

  private val nullableHotelDataAdapter:
      JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData?> =
      moshi.adapter(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData::class.java,
      emptySet(), "hotel")

  /**
   * A capacity of 94 is the exact output length: 21 characters of prefix, 72 of type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(94) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge").append(')') }

  override fun fromJson(reader: JsonReader):
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge {
    var cursor: String? = null
    var hotel:
        HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The cursor is required: an explicit JSON null fails here, and a missing key fails later
        // at construction.
        0 -> cursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor", "cursor",
            reader)
        // The hotel may be null or absent, and either case leaves it null.
        1 -> hotel = nullableHotelDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The cursor check runs after endObject, so an object that lacks the key is fully consumed
    // before missingProperty is thrown.
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge(
        cursor = cursor ?: throw Util.missingProperty("cursor", "cursor", reader),
        hotel = hotel
    )
  }

  override fun toJson(writer: JsonWriter,
      value: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The writer must not be null-rejecting for hotel, because a null hotel is passed to its
    // delegate as is.
    writer.beginObject()
    writer.name("cursor")
    stringAdapter.toJson(writer, value.cursor)
    writer.name("hotel")
    nullableHotelDataAdapter.toJson(writer, value.hotel)
    writer.endObject()
  }
}
