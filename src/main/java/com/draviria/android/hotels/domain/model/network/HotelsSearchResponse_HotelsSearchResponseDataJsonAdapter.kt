/*
 * Converts HotelsSearchResponseData to and from a JSON object whose one known key is
 * allAvailableBookingComHotels. That key's value is handed to a HotelsSearchData adapter taken
 * from Moshi at construction. The object nests one level below the data value handled by the
 * response adapter. Reading skips unknown keys and requires the known one, and writing emits only
 * that key.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotelsSearchResponse_HotelsSearchResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData>() {
  /**
   * The single name is prepared once so that selectName can match it by index 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allAvailableBookingComHotels")

  private val hotelsSearchDataAdapter: JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData>
      = moshi.adapter<HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData>(HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData::class.java,
      emptySet(), "allAvailableBookingComHotels")

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse.HotelsSearchResponseData").append(')') }

  override
      fun fromJson(reader: JsonReader): HotelsSearchResponse.HotelsSearchResponseData {
    var allAvailableBookingComHotels: HotelsSearchResponse.HotelsSearchResponseData.HotelsSearchData?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later value overwrites the earlier one.
        0 -> allAvailableBookingComHotels = hotelsSearchDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("allAvailableBookingComHotels", "allAvailableBookingComHotels",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing check comes after endObject, so for {} the whole object is consumed and then
    // missingProperty is thrown.
    reader.endObject()
    return HotelsSearchResponse.HotelsSearchResponseData(
        allAvailableBookingComHotels = allAvailableBookingComHotels ?: throw
            Util.missingProperty("allAvailableBookingComHotels", "allAvailableBookingComHotels",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HotelsSearchResponse.HotelsSearchResponseData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys skipped while reading are not kept, so a round trip writes back only this one key.
    writer.name("allAvailableBookingComHotels")
    hotelsSearchDataAdapter.toJson(writer, value.allAvailableBookingComHotels)
    writer.endObject()
  }
}
