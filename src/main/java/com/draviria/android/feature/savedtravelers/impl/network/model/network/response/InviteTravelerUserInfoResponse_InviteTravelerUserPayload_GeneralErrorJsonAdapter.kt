/*
 * Maps the GeneralError payload to and from a JSON object whose only known key is "message", using
 * Moshi. fromJson walks the object's names through options and reads the message with a nullable
 * String adapter. Unrecognised names are skipped with their values. toJson writes the message back
 * under the same key.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class InviteTravelerUserInfoResponse_InviteTravelerUserPayload_GeneralErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InviteTravelerUserInfoResponse.InviteTravelerUserPayload.GeneralError>() {
  /**
   * Index 0 is "message", and selectName gives -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(InviteTravelerUserInfoResponse.InviteTravelerUserPayload.GeneralError)"

  override fun fromJson(reader: JsonReader): InviteTravelerUserInfoResponse.InviteTravelerUserPayload.GeneralError {
    val errors: Set<String?> = emptySet()
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nullable adapter lets "message": null through as a null property instead of raising
        // an error. A repeated key keeps its last value.
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Without skipValue the reader would still sit on the unknown value, and the next
          // hasNext and selectName would be out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With no "message" key, for example {"code": 3}, the result is GeneralError(message = null).
    return InviteTravelerUserInfoResponse.InviteTravelerUserPayload.GeneralError(
        message = message
    )
  }

  override fun toJson(writer: JsonWriter,
      value: InviteTravelerUserInfoResponse.InviteTravelerUserPayload.GeneralError?) {
    // Null input is rejected here, so callers that need a null written wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
