/*
 * Converts a Place to and from JSON through Moshi. fromJson reads an object with an optional
 * legacyId string, and toJson writes it back under the same key. Both directions hand the string
 * itself to a nullable String adapter taken from the Moshi instance at construction.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserDefaultLocationResponse_UserDefaultLocationPayload_PlaceJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDefaultLocationResponse.UserDefaultLocationPayload.Place>() {
  private val options: JsonReader.Options = JsonReader.Options.of("legacyId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "legacyId")

  /**
   * The capacity 82 is the exact length of the result: 21 characters of prefix, 60 of type name
   * and one closing parenthesis.
   */
  public override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("UserDefaultLocationResponse.UserDefaultLocationPayload.Place").append(')') }

  public override fun fromJson(reader: JsonReader):
      UserDefaultLocationResponse.UserDefaultLocationPayload.Place {
    var legacyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for legacyId and -1 for any other key, so an absent or null legacyId
      // leaves the field null rather than failing.
      when (reader.selectName(options)) {
        0 -> legacyId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserDefaultLocationResponse.UserDefaultLocationPayload.Place(
        legacyId = legacyId
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value: UserDefaultLocationResponse.UserDefaultLocationPayload.Place?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("legacyId")
    nullableStringAdapter.toJson(writer, value.legacyId)
    writer.endObject()
  }
}
