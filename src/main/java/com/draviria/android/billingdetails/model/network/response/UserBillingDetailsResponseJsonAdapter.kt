/*
 * Converts the top-level response object to and from JSON. The viewer value is handed to whatever
 * adapter Moshi supplies for Viewer. Reading collects only the "viewer" key and skips any other
 * key. Writing always emits "viewer", even when it is null.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserBillingDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserBillingDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("viewer")

  private val nullableViewerAdapter: JsonAdapter<UserBillingDetailsResponse.Viewer?> =
      moshi.adapter(UserBillingDetailsResponse.Viewer::class.java, emptySet(), "viewer")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UserBillingDetailsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserBillingDetailsResponse {
    var viewer: UserBillingDetailsResponse.Viewer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        // If the key is absent, viewer stays null, which the nullable constructor parameter
        // accepts. If the key repeats, the last value wins.
        0 -> viewer = nullableViewerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserBillingDetailsResponse(
        viewer = viewer
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserBillingDetailsResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("viewer")
    nullableViewerAdapter.toJson(writer, value.viewer)
    writer.endObject()
  }
}
