/*
 * Converts UpdatePreferredTripsPayload to and from JSON with Moshi. Its only field,
 * preferredTripsConnection, is optional and is handled by a PreferredTripsConnection adapter from
 * the Moshi instance. Reading ignores unknown keys and accepts a missing or null field, leaving it
 * null.
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserInfoResponse.PreferredTripsConnection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateInterestsResponse_UpdatePreferredTripsPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateInterestsResponse.UpdatePreferredTripsPayload>() {
  /**
   * Index 0 in fromJson stands for this name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preferredTripsConnection")

  private val nullablePreferredTripsConnectionAdapter: JsonAdapter<PreferredTripsConnection?> =
      moshi.adapter(PreferredTripsConnection::class.java, emptySet(),
      "preferredTripsConnection")

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("UpdateInterestsResponse.UpdatePreferredTripsPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateInterestsResponse.UpdatePreferredTripsPayload {
    var preferredTripsConnection: PreferredTripsConnection? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Repeated keys overwrite, so the last occurrence wins.
        0 -> preferredTripsConnection = nullablePreferredTripsConnectionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateInterestsResponse.UpdatePreferredTripsPayload(
        preferredTripsConnection = preferredTripsConnection)
  }

  override fun toJson(writer: JsonWriter, value: UpdateInterestsResponse.UpdatePreferredTripsPayload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The name must be written before the value, because JsonWriter expects a name for each value
    // inside an object.
    writer.beginObject()
    writer.name("preferredTripsConnection")
    nullablePreferredTripsConnectionAdapter.toJson(writer, value.preferredTripsConnection)
    writer.endObject()
  }
}
