/*
 * Converts UserTravelersResponse.Viewer.Unauthorized to and from a JSON object with one optional,
 * nullable "reason" key. fromJson reads the object in one pass, looking names up in the options
 * table and clearing a bit in mask0 when "reason" is seen. That bit tells an absent key, which
 * keeps the constructor default, apart from an explicit null, which is passed on. toJson writes
 * the "reason" name on each call.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class UserTravelersResponse_Viewer_UnauthorizedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTravelersResponse.Viewer.Unauthorized>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reason")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reason")

  override fun fromJson(reader: JsonReader): UserTravelersResponse.Viewer.Unauthorized {
    val errors: Set<String> = emptySet()
    var reason: String? = null
    // Starts with every bit set, and only bit 0 belongs to "reason": for {"reason":null} it ends
    // as -2 (0xfffffffe), while for {} it stays -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reason = nullableStringAdapter.fromJson(reader)
          // "reason" was present, so its default is not used.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return if (mask0 == 0xfffffffe.toInt()) {
      UserTravelersResponse.Viewer.Unauthorized(
          reason = reason
      )
    } else {
      // "reason" was absent, fall back to its default.
      UserTravelersResponse.Viewer.Unauthorized()
    }
  }

  override fun toJson(writer: JsonWriter, value: UserTravelersResponse.Viewer.Unauthorized?) {
    // This adapter writes only non-null values; a nullable value must go through nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserTravelersResponse.Viewer.Unauthorized").append(')') }
}
