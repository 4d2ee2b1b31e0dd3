/*
 * Converts UpdateInterestsResponse to and from JSON with Moshi, where both fields are optional.
 * fromJson fills two local variables from the matching keys, each through its own nullable payload
 * adapter from the Moshi instance, and then builds the response. toJson writes both names in a
 * fixed order through the same adapters.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateInterestsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateInterestsResponse>() {
  /**
   * Order matters: selectName returns 0 for updatePreferredTrips and 1 for updatePreferredRegions,
   * which matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updatePreferredTrips",
      "updatePreferredRegions")

  private val nullableUpdatePreferredTripsPayloadAdapter:
      JsonAdapter<UpdateInterestsResponse.UpdatePreferredTripsPayload?> =
      moshi.adapter(UpdateInterestsResponse.UpdatePreferredTripsPayload::class.java, emptySet(),
      "updatePreferredTrips")

  private val nullableUpdatePreferredRegionsPayloadAdapter:
      JsonAdapter<UpdateInterestsResponse.UpdatePreferredRegionsPayload?> =
      moshi.adapter(UpdateInterestsResponse.UpdatePreferredRegionsPayload::class.java, emptySet(),
      "updatePreferredRegions")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateInterestsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateInterestsResponse {
    var updatePreferredTrips: UpdateInterestsResponse.UpdatePreferredTripsPayload? = null
    var updatePreferredRegions: UpdateInterestsResponse.UpdatePreferredRegionsPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave the field null, since nothing here checks for
        // it; a repeated key keeps the last value.
        0 -> updatePreferredTrips = nullableUpdatePreferredTripsPayloadAdapter.fromJson(reader)
        1 -> updatePreferredRegions = nullableUpdatePreferredRegionsPayloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateInterestsResponse(
        updatePreferredTrips = updatePreferredTrips,
        updatePreferredRegions = updatePreferredRegions
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateInterestsResponse?) {
    // Only the whole response must not be null; its null fields are passed on to the nested
    // adapters.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updatePreferredTrips")
    nullableUpdatePreferredTripsPayloadAdapter.toJson(writer, value.updatePreferredTrips)
    writer.name("updatePreferredRegions")
    nullableUpdatePreferredRegionsPayloadAdapter.toJson(writer, value.updatePreferredRegions)
    writer.endObject()
  }
}
