/*
 * Converts a UserDefaultLocation entry to and from JSON, and that entry holds just an optional
 * place object. Reading and writing of that object go to the Place adapter fetched from Moshi, so
 * this class only handles the enclosing braces and the place key.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserDefaultLocationResponse_UserDefaultLocationPayload_UserDefaultLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDefaultLocationResponse.UserDefaultLocationPayload.UserDefaultLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("place")

  private val nullablePlaceAdapter: JsonAdapter<UserDefaultLocationResponse.UserDefaultLocationPayload.Place?> =
      moshi.adapter(UserDefaultLocationResponse.UserDefaultLocationPayload.Place::class.java,
      emptySet(), "place")

  public override fun toString(): String = buildString(96) {
      append("GeneratedJsonAdapter(").append("UserDefaultLocationResponse.UserDefaultLocationPayload.UserDefaultLocation").append(')') }

  public override fun fromJson(reader: JsonReader):
      UserDefaultLocationResponse.UserDefaultLocationPayload.UserDefaultLocation {
    var place: UserDefaultLocationResponse.UserDefaultLocationPayload.Place? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing place key and an explicit null both leave place null. Unknown keys nested
        // inside place are handled by the Place adapter, not here.
        0 -> place = nullablePlaceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserDefaultLocationResponse.UserDefaultLocationPayload.UserDefaultLocation(
        place = place
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value: UserDefaultLocationResponse.UserDefaultLocationPayload.UserDefaultLocation?) {
    // Writing a null entry is refused here, so callers that may hold null must use nullSafe() on
    // this adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("place")
    nullablePlaceAdapter.toJson(writer, value.place)
    writer.endObject()
  }
}
