/*
 * Reads and writes the HotelsSearchResponse JSON object, whose only known key is data. The value
 * under that key goes to a Moshi adapter for HotelsSearchResponseData, which is obtained once in
 * the constructor. fromJson walks the object's keys, decodes data and skips every other name with
 * its value, then builds the response. toJson writes only the data key back.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotelsSearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotelsSearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val hotelsSearchResponseDataAdapter: JsonAdapter<HotelsSearchResponse.HotelsSearchResponseData>
      = moshi.adapter<HotelsSearchResponse.HotelsSearchResponseData>(HotelsSearchResponse.HotelsSearchResponseData::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("HotelsSearchResponse").append(')') }

  override fun fromJson(reader: JsonReader): HotelsSearchResponse {
    var data: HotelsSearchResponse.HotelsSearchResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for data and -1 for any other key; a JSON null under data throws at
      // once, while an absent data key throws only after the object is closed.
      when (reader.selectName(options)) {
        0 -> data = hotelsSearchResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} or {"extra":1} both end here with data still null and throw missingProperty.
    return HotelsSearchResponse(
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HotelsSearchResponse?) {
    if (value == null) {
      // Null values are rejected here; wrapping the adapter in nullSafe is needed to write them.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    hotelsSearchResponseDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
