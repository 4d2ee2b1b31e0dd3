/*
 * Converts the search-data object to and from JSON with Moshi, using the keys cityName, hotels,
 * pageInfo and stats. The constructor asks the Moshi instance for one delegate adapter per member
 * type. fromJson and toJson pass each key's value through its matching delegate, so the hotel
 * list, the page info and the stats are parsed by their own adapters. fromJson skips unknown keys
 * and accepts a missing or null cityName, but fails when hotels, pageInfo or stats is null or
 * absent.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class HotelsSearchResponse_HotelsSearchResponseData_HotelsSearchDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must keep this order; a "pageInfo" key, for example, yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityName", "hotels", "pageInfo",
      "stats")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cityName")

  /**
   * The element type is built with Types.newParameterizedType so the delegate reads HotelEdge
   * items rather than untyped maps.
   */
  private val listOfHotelEdgeAdapter:
      JsonAdapter<List<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge::class.java),
      emptySet(), "hotels")

  private val pageInfoAdapter:
      JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.PageInfo> =
      moshi.adapter(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.PageInfo::class.java,
      emptySet(), "pageInfo")

  private val statsAdapter:
      JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.Stats> =
      moshi.adapter(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.Stats::class.java,
      emptySet(), "stats")

  /**
   * A capacity of 84 is the exact output length: 21 characters of prefix, 62 of type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData").append(')') }

  override fun fromJson(reader: JsonReader):
      HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData {
    var cityName: String? = null
    var hotels: List<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.HotelEdge>? =
        null
    var pageInfo: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.PageInfo? = null
    var stats: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData.Stats? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cityName = nullableStringAdapter.fromJson(reader)
        // A JSON null for hotels throws here at once and reports the reader's path; a missing key
        // is caught only after the loop.
        1 -> hotels = listOfHotelEdgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotels",
            "hotels", reader)
        2 -> pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo",
            "pageInfo", reader)
        3 -> stats = statsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stats", "stats",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Keys may arrive in any order and a repeated key overwrites the earlier value, so the
    // required members are checked only after the whole object has been read.
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData(
        cityName = cityName,
        hotels = hotels ?: throw Util.missingProperty("hotels", "hotels", reader),
        pageInfo = pageInfo ?: throw Util.missingProperty("pageInfo", "pageInfo", reader),
        stats = stats ?: throw Util.missingProperty("stats", "stats", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData?) {
    // Null values are refused here; callers that need null support wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in a fixed order; whether a null cityName appears in the output depends
    // on the writer's serializeNulls setting.
    writer.name("cityName")
    nullableStringAdapter.toJson(writer, value.cityName)
    writer.name("hotels")
    listOfHotelEdgeAdapter.toJson(writer, value.hotels)
    writer.name("pageInfo")
    pageInfoAdapter.toJson(writer, value.pageInfo)
    writer.name("stats")
    statsAdapter.toJson(writer, value.stats)
    writer.endObject()
  }
}
