/*
 * Reads and writes the ExpiredTokenError payload as a JSON object with one "message" key, using
 * Moshi. fromJson matches each name against options by index and hands the "message" value to a
 * nullable String adapter. Any other name is skipped together with its value. toJson writes that
 * single key back.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class InviteTravelerUserInfoResponse_InviteTravelerUserPayload_ExpiredTokenErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InviteTravelerUserInfoResponse.InviteTravelerUserPayload.ExpiredTokenError>() {
  /**
   * selectName returns 0 for "message" and -1 for any other name, and the when below branches on
   * that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(InviteTravelerUserInfoResponse.InviteTravelerUserPayload.ExpiredTokenError)"

  override fun fromJson(reader: JsonReader): InviteTravelerUserInfoResponse.InviteTravelerUserPayload.ExpiredTokenError {
    val errors: Set<String?> = emptySet()
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "message" is repeated, each later value overwrites the earlier one, so the last one
        // wins.
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then its whole value, even a nested object or array, leaves the
          // reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // A missing key and a JSON null both leave message null, so {} gives ExpiredTokenError(message
    // = null).
    return InviteTravelerUserInfoResponse.InviteTravelerUserPayload.ExpiredTokenError(
        message = message
    )
  }

  override fun toJson(writer: JsonWriter,
      value: InviteTravelerUserInfoResponse.InviteTravelerUserPayload.ExpiredTokenError?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
