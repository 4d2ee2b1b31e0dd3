/*
 * Converts UpdatePreferredRegionsPayload to and from JSON with Moshi, handing its one optional
 * field to a PreferredRegionsConnection adapter taken from the Moshi instance. fromJson reads keys
 * until the object ends and builds the payload afterwards. The field therefore stays null when its
 * key is absent or its value is null.
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserInfoResponse.PreferredRegionsConnection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateInterestsResponse_UpdatePreferredRegionsPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateInterestsResponse.UpdatePreferredRegionsPayload>() {
  /**
   * This one name maps to index 0 in fromJson; selectName yields -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preferredRegionsConnection")

  private val nullablePreferredRegionsConnectionAdapter: JsonAdapter<PreferredRegionsConnection?> =
      moshi.adapter(PreferredRegionsConnection::class.java, emptySet(),
      "preferredRegionsConnection")

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("UpdateInterestsResponse.UpdatePreferredRegionsPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateInterestsResponse.UpdatePreferredRegionsPayload {
    var preferredRegionsConnection: PreferredRegionsConnection? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preferredRegionsConnection = nullablePreferredRegionsConnectionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of the unknown key, including nested objects or
          // arrays, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateInterestsResponse.UpdatePreferredRegionsPayload(
        preferredRegionsConnection = preferredRegionsConnection)
  }

  override fun toJson(writer: JsonWriter, value: UpdateInterestsResponse.UpdatePreferredRegionsPayload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preferredRegionsConnection")
    nullablePreferredRegionsConnectionAdapter.toJson(writer, value.preferredRegionsConnection)
    writer.endObject()
  }
}
