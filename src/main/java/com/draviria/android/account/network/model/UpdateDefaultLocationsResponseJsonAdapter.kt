/*
 * Converts UpdateDefaultLocationsResponse to and from JSON with Moshi, treating
 * setDefaultLocations as required and non-null. fromJson walks the object's keys and passes the
 * matching value to the payload adapter taken from the Moshi instance. It builds the result only
 * after the object ends.
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserDefaultLocationResponse.UserDefaultLocationPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDefaultLocationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateDefaultLocationsResponse>() {
  /**
   * fromJson's branch 0 refers to this one name, and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("setDefaultLocations")

  private val userDefaultLocationPayloadAdapter: JsonAdapter<UserDefaultLocationPayload> =
      moshi.adapter(UserDefaultLocationPayload::class.java, emptySet(), "setDefaultLocations")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UpdateDefaultLocationsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateDefaultLocationsResponse {
    var setDefaultLocations: UserDefaultLocationPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once instead of being stored, and a repeated key overwrites
        // the earlier value.
        0 -> setDefaultLocations = userDefaultLocationPayloadAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("setDefaultLocations", "setDefaultLocations",
                    reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; if the key never appeared, the variable is
    // still null and missingProperty throws.
    return UpdateDefaultLocationsResponse(
        setDefaultLocations = setDefaultLocations ?:
            throw Util.missingProperty("setDefaultLocations", "setDefaultLocations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateDefaultLocationsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("setDefaultLocations")
    userDefaultLocationPayloadAdapter.toJson(writer, value.setDefaultLocations)
    writer.endObject()
  }
}
