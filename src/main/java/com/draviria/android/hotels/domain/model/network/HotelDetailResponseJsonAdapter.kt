/*
 * Converts HotelDetailResponse to and from JSON for Moshi, handling only the top-level data key
 * and passing its contents to the adapter Moshi supplies for HotelDetailResponseData. fromJson
 * scans the object's names, keeps the last data value read and skips unknown keys; toJson writes
 * exactly one data field.
 */
package com.draviria.android.hotels.domain.model.network

import com.draviria.android.hotels.domain.model.network.HotelDetailResponse.HotelDetailResponseData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotelDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotelDetailResponse>() {
  /**
   * The options hold one name, so selectName returns 0 for data and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val hotelDetailResponseDataAdapter: JsonAdapter<HotelDetailResponseData> =
      moshi.adapter(HotelDetailResponseData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(")
      append("HotelDetailResponse")
      append(')')
    }

  override fun fromJson(reader: JsonReader): HotelDetailResponse {
    var data: HotelDetailResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = hotelDetailResponseDataAdapter.fromJson(reader)
          // An explicit JSON null under data throws unexpectedNull here, unlike the
          // missingProperty error thrown below when the key never appears.
          if (data == null) {
            throw Util.unexpectedNull("data", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelDetailResponse(
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HotelDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    hotelDetailResponseDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
