/*
 * Reads and writes LoyaltyPointsResponse as a JSON object with a single loyalty field, handing the
 * inner object to the Loyalty adapter that Moshi supplies. fromJson walks every name, keeps only
 * loyalty and skips the rest. It then checks, after endObject, that loyalty was seen, and throws
 * if the value is null or missing. toJson refuses a null response, so callers that need nulls must
 * wrap the adapter with nullSafe.
 */
package com.draviria.android.loyalty.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyPointsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<LoyaltyPointsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loyalty")

  private val loyaltyAdapter: JsonAdapter<LoyaltyPointsResponse.Loyalty> =
      moshi.adapter(LoyaltyPointsResponse.Loyalty::class.java, emptySet(), "loyalty")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LoyaltyPointsResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyPointsResponse {
    reader.beginObject()
    var loyalty: LoyaltyPointsResponse.Loyalty? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If loyalty appears twice, the later value overwrites the earlier one.
        0 -> loyalty = loyaltyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyalty",
            "loyalty", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoyaltyPointsResponse(
        loyalty = loyalty ?: throw Util.missingProperty("loyalty", "loyalty", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoyaltyPointsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyalty")
    loyaltyAdapter.toJson(writer, value.loyalty)
    writer.endObject()
  }
}
