/*
 * Maps hotel Coordinates between a JSON object and the model through Moshi. fromJson collects
 * "lat" and "lng" in any order into nullable Doubles, skipping any other key, and builds
 * Coordinates from them. toJson writes both keys back, latitude first.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchData_HotelEdge_HotelData_CoordinatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Coordinates>() {
  /**
   * Index 0 is "lat" and 1 is "lng"; the branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  /**
   * javaObjectType selects the boxed Double class so the adapter can return null; the same
   * instance reads both coordinates.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  /**
   * Capacity 116 is 21 prefix characters, 94 of type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(116) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Coordinates").append(')') }

  public override
      fun fromJson(reader: JsonReader):
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Coordinates {
    // A missing coordinate stays null rather than defaulting to 0.0.
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> lng = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, keeping the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Coordinates(
        lat = lat,
        lng = lng
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge.HotelData.Coordinates?) {
    if (value_ == null) {
      // Fails before any output, leaving the writer unchanged.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    // A null lat is handed to the delegate unchanged; the writer's serializeNulls setting decides
    // whether the pair is emitted.
    nullableDoubleAdapter.toJson(writer, value_?.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_?.lng)
    writer.endObject()
  }
}
