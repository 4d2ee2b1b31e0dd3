/*
 * Reads and writes HotelDetailResponseData for Moshi, handling only the availableHotel key and
 * passing its value to a HotelDetailData adapter that is looked up once in the constructor and
 * reused on every call. Decoding accepts any key order, skips unrecognised keys, and requires
 * availableHotel to be present and non-null.
 */
package com.draviria.android.hotels.domain.model.network

import com.draviria.android.hotels.domain.model.network.HotelDetailResponse.HotelDetailResponseData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotelDetailResponse_HotelDetailResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotelDetailResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availableHotel")

  private val hotelDetailDataAdapter: JsonAdapter<HotelDetailData> =
      moshi.adapter(HotelDetailData::class.java, emptySet(), "availableHotel")

  /**
   * The initial capacity of 65 equals the output length: 21 characters of prefix, 43 of class name
   * and 1 bracket.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(")
      append("HotelDetailResponse.HotelDetailResponseData")
      append(')')
    }

  override fun fromJson(reader: JsonReader): HotelDetailResponseData {
    var availableHotel: HotelDetailData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          availableHotel = hotelDetailDataAdapter.fromJson(reader)
          if (availableHotel == null) {
            throw Util.unexpectedNull("availableHotel", "availableHotel", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue run together so the reader moves past both the unknown key and
          // its whole nested value before the next hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelDetailResponseData(
        availableHotel = availableHotel ?: throw Util.missingProperty("availableHotel", "availableHotel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HotelDetailResponseData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableHotel")
    hotelDetailDataAdapter.toJson(writer, value.availableHotel)
    writer.endObject()
  }
}
