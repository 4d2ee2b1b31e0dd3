/*
 * Converts UserTravelersResponse.Viewer.User to and from a JSON object with a required "id" string
 * and an optional "travelers" object, whose parsing is handed to Moshi's adapter for
 * TravelerEdges. fromJson gathers a message in errors for a null or missing "id". After the object
 * is read, it throws one JsonDataException with all of them joined by newlines. Bit 1 of mask0
 * records whether "travelers" appeared, and that bit picks the constructor call.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class UserTravelersResponse_Viewer_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTravelersResponse.Viewer.User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "travelers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableTravelerEdgesAdapter: JsonAdapter<UserTravelersResponse.TravelerEdges?> =
      moshi.adapter(UserTravelersResponse.TravelerEdges::class.java, emptySet(), "travelers")

  override fun fromJson(reader: JsonReader): UserTravelersResponse.Viewer.User {
    var errors: Set<String?> = emptySet()
    var id: String? = null
    // Lets the check after the loop tell an explicit null from an absent key, so only one message
    // is added for "id".
    var idWasNull = false
    var travelers: UserTravelersResponse.TravelerEdges? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Collect the error and keep reading the rest of the object.
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idWasNull = true
          } else {
            id = value
          }
        }
        1 -> {
          // Stores the value, JSON null included; if the key repeats, the last value wins.
          travelers = nullableTravelerEdgesAdapter.fromJson(reader)
          // "travelers" was present, so its default is not used.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when "id" never appeared in the object.
    if (id == null && !idWasNull) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Only bit 1 is ever cleared, so 0xfffffffd (-3) means "travelers" was read, even as null.
    return if (mask0 == 0xfffffffd.toInt()) {
      // id is non-null here, since a null or missing "id" has already thrown above.
      UserTravelersResponse.Viewer.User(
          id = id as String,
          travelers = travelers
      )
    } else {
      // "travelers" was absent, fall back to its default.
      UserTravelersResponse.Viewer.User(
          id = id as String
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserTravelersResponse.Viewer.User?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("travelers")
    nullableTravelerEdgesAdapter.toJson(writer, value.travelers)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UserTravelersResponse.Viewer.User").append(')') }
}
