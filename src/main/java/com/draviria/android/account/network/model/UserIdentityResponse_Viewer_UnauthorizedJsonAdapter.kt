/*
 * Converts the Unauthorized Viewer subclass to and from JSON, and it carries only an optional
 * reason string. When this is reached through the polymorphic Viewer adapter, the incoming object
 * still contains __typename, which falls into the unknown-name branch and is skipped.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserIdentityResponse_Viewer_UnauthorizedJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserIdentityResponse.Viewer.Unauthorized>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reason")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("UserIdentityResponse.Viewer.Unauthorized").append(')') }

  public override fun fromJson(reader: JsonReader): UserIdentityResponse.Viewer.Unauthorized {
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or null reason gives Unauthorized(reason = null). No field is required, so {}
        // parses successfully.
        0 -> reason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserIdentityResponse.Viewer.Unauthorized(
        reason = reason
    )
  }

  public override fun toJson(writer: JsonWriter,
      `value`: UserIdentityResponse.Viewer.Unauthorized?) {
    // Null is rejected instead of written as JSON null. Wrap this adapter with nullSafe() where a
    // null value is possible.
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }
}
