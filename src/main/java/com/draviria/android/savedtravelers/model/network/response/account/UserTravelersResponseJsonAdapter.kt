/*
 * Reads and writes a UserTravelersResponse object whose only known key is viewer. It hands that
 * value to the Viewer adapter resolved from Moshi and skips any other key.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.draviria.android.savedtravelers.model.network.response.account.UserTravelersResponse.Viewer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserTravelersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTravelersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("viewer")

  /**
   * This resolved adapter decides which Viewer subtype is produced, not the code in this class.
   */
  private val nullableViewerAdapter: JsonAdapter<Viewer?> =
      moshi.adapter(Viewer::class.java, emptySet(), "viewer")

  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("UserTravelersResponse").append(')') }

  /**
   * An absent viewer and an explicit null both give a response with a null viewer, because nothing
   * here requires the key.
   */
  override fun fromJson(reader: JsonReader): UserTravelersResponse {
    var viewer: Viewer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            viewer = nullableViewerAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTravelersResponse(viewer)
  }

  /**
   * The viewer key is always written, even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value: UserTravelersResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("viewer")
    nullableViewerAdapter.toJson(writer, value.viewer)
    writer.endObject()
  }
}
