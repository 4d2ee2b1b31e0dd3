/*
 * Converts a PreferredTrip to and from a JSON object whose only known field is "kind", passing
 * that string to a nullable String adapter from the Moshi instance. Reading accepts unknown keys
 * and a missing or null "kind", and writing always emits "kind", even when it is null.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserInfoResponse_PreferredTripJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserInfoResponse.PreferredTrip>() {
  /**
   * selectName returns 0 for "kind" and -1 for any other name, which matches the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "kind")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserInfoResponse.PreferredTrip").append(')') }

  override fun fromJson(reader: JsonReader): UserInfoResponse.PreferredTrip {
    var kind: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "kind" appears twice, the later value overwrites the earlier one.
        0 -> kind = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserInfoResponse.PreferredTrip(
        kind = kind
    )
  }

  override fun toJson(writer: JsonWriter, value: UserInfoResponse.PreferredTrip?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value.kind)
    writer.endObject()
  }
}
