/*
 * Reads and writes the top-level response object, whose only known key is viewer. fromJson passes
 * the viewer value to the adapter Moshi returns for the Viewer type. It skips every other key
 * along with its value, so extra fields in the payload are ignored. A missing viewer and a null
 * viewer both give a response whose viewer is null, because no key here is required. toJson always
 * writes the viewer key and refuses only a null response.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserTravelersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserTravelersResponse>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("viewer")

  private val nullableViewerAdapter: JsonAdapter<UserTravelersResponse.Viewer?> =
      moshi.adapter(UserTravelersResponse.Viewer::class.java, emptySet(), "viewer")

  public override fun toString(): String = "GeneratedJsonAdapter(UserTravelersResponse)"

  public override fun fromJson(reader: JsonReader): UserTravelersResponse {
    val _errors: Set<String> = emptySet()
    var viewer: UserTravelersResponse.Viewer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Runs only for the "viewer" key; if the key appears twice, the later value replaces the
        // earlier one.
        0 -> viewer = nullableViewerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the value after the name brings the loop to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    return UserTravelersResponse(
      viewer = viewer,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserTravelersResponse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("viewer")
    nullableViewerAdapter.toJson(writer, value_.viewer)
    writer.endObject()
  }
}
