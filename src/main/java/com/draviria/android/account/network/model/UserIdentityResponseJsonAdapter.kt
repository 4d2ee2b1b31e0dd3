/*
 * Reads and writes the top-level UserIdentityResponse object, whose single viewer field is passed
 * to the Viewer adapter obtained from Moshi. This class never inspects __typename itself, and any
 * key other than viewer is skipped.
 */
package com.draviria.android.account.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserIdentityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserIdentityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("viewer")

  private val nullableViewerAdapter: JsonAdapter<UserIdentityResponse.Viewer?> = moshi.adapter(UserIdentityResponse.Viewer::class.java,
      emptySet(), "viewer")

  /**
   * 42 equals the result length: 21 for the prefix, 20 for UserIdentityResponse and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserIdentityResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UserIdentityResponse {
    var viewer: UserIdentityResponse.Viewer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // viewer stays null when the key is absent or its value is null, so an empty object {}
        // yields UserIdentityResponse(viewer = null).
        0 -> viewer = nullableViewerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserIdentityResponse(
        viewer = viewer
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UserIdentityResponse?) {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("viewer")
    nullableViewerAdapter.toJson(writer, value.viewer)
    writer.endObject()
  }
}
