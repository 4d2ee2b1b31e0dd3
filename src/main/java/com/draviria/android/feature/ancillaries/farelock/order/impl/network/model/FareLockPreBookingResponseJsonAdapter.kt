/*
 * Reads and writes FareLockPreBookingResponse, delegating the itinerary to Moshi's adapter for
 * ItineraryResponse and token_data to the TokenData adapter, so nested parsing recurses into
 * those. fromJson accepts the two keys in any order and skips any other key. It collects null or
 * missing problems for both fields before throwing one JsonDataException, and builds the model
 * only when both are present and non-null. toJson writes both keys in the options order.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.draviria.android.feature.itinerary.network.ItineraryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FareLockPreBookingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FareLockPreBookingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("itinerary", "token_data")

  /**
   * Both delegates are looked up once when this adapter is built and are reused for every read and
   * write.
   */
  private val itineraryResponseAdapter: JsonAdapter<ItineraryResponse> =
      moshi.adapter(ItineraryResponse::class.java, emptySet(), "itinerary")

  private val tokenDataAdapter: JsonAdapter<FareLockPreBookingResponse.TokenData> =
      moshi.adapter(FareLockPreBookingResponse.TokenData::class.java, emptySet(), "tokenData")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FareLockPreBookingResponse").append(')') }

  override fun fromJson(reader: JsonReader): FareLockPreBookingResponse {
    var itinerary: ItineraryResponse? = null
    // Explicit nulls are reported once as unexpected, not again as missing.
    var itineraryWasNull = false
    var tokenData: FareLockPreBookingResponse.TokenData? = null
    var tokenDataWasNull = false
    var nullableReasons: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An exception thrown inside the itinerary delegate propagates immediately and bypasses
        // the collected-reasons step below.
        0 -> {
          val nullableValue = itineraryResponseAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("itinerary", "itinerary", reader).message
            itineraryWasNull = true
          } else {
            itinerary = nullableValue
          }
        }
        1 -> {
          val nullableValue = tokenDataAdapter.fromJson(reader)
          if (nullableValue == null) {
            nullableReasons += unexpectedNull("tokenData", "token_data", reader).message
            tokenDataWasNull = true
          } else {
            tokenData = nullableValue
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
    // Example: {"itinerary": null} yields an unexpected-null reason for itinerary and a
    // missing-property reason for tokenData, so the message has two lines.
    if (itinerary == null && !itineraryWasNull) {
      nullableReasons += missingProperty("itinerary", "itinerary", reader).message
    }
    if (tokenData == null && !tokenDataWasNull) {
      nullableReasons += missingProperty("tokenData", "token_data", reader).message
    }
    if (!nullableReasons.isEmpty()) throw JsonDataException(nullableReasons.joinToString("\n"))
    // Both !! hold, because reaching this line means no reason was recorded for either field.
    return FareLockPreBookingResponse(
      itinerary!!,
      tokenData!!
    )
  }

  /**
   * Throws rather than writing JSON null; a null value must go through a nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: FareLockPreBookingResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("itinerary")
    itineraryResponseAdapter.toJson(writer, value.itinerary)
    writer.name("token_data")
    tokenDataAdapter.toJson(writer, value.tokenData)
    writer.endObject()
  }
}
