/*
 * Reads and writes MamboBookingResponse.Flags as a JSON object with two required booleans,
 * is_passthrough and is_sandbox, both handled by one Boolean adapter from Moshi. fromJson matches
 * keys by position in the options table and skips unknown keys. It collects null-value and
 * missing-key problems into one set and throws them together as a single JsonDataException, or
 * else builds Flags. toJson writes both keys in a fixed order.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MamboBookingResponse_FlagsJsonAdapter(moshi: Moshi) :
    JsonAdapter<MamboBookingResponse.Flags>() {
  /**
   * Index 0 is is_passthrough and index 1 is is_sandbox, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_passthrough", "is_sandbox")
  /**
   * One adapter serves both keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPassthrough")

  override fun fromJson(reader: JsonReader): MamboBookingResponse.Flags? {
    // Null and missing values are collected so that all problems are reported together.
    var errors: Set<String?> = emptySet()
    var isPassthrough: Boolean? = null
    // These flags keep a null value from also being reported as a missing property after the loop.
    var isPassthroughNull = false
    var isSandbox: Boolean? = null
    var isSandboxNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          // The error is recorded and parsing continues, so problems in both keys are reported
          // together.
          if (value == null) {
            errors = errors + Util.unexpectedNull("isPassthrough", "is_passthrough", reader).message
            isPassthroughNull = true
          } else {
            isPassthrough = value
          }
        }
        1 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("isSandbox", "is_sandbox", reader).message
            isSandboxNull = true
          } else {
            isSandbox = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"is_sandbox":false} passes for is_sandbox, because false is a valid value, but
    // adds a missing-property message for is_passthrough, so fromJson throws.
    if (!isPassthroughNull && isPassthrough == null) {
      errors = errors + Util.missingProperty("isPassthrough", "is_passthrough", reader).message
    }
    if (!isSandboxNull && isSandbox == null) {
      errors = errors + Util.missingProperty("isSandbox", "is_sandbox", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators cannot fail here, because any field still null has already added an error
    // that caused the throw above.
    return MamboBookingResponse.Flags(
        isPassthrough = isPassthrough!!, isSandbox = isSandbox!!
    )
  }

  override fun toJson(writer: JsonWriter, value: MamboBookingResponse.Flags?) {
    // A null Flags cannot be written directly, and the message points callers to nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_passthrough")
    booleanAdapter.toJson(writer, value.isPassthrough)
    writer.name("is_sandbox")
    booleanAdapter.toJson(writer, value.isSandbox)
    writer.endObject()
  }

  /**
   * The 52 only presizes the builder.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MamboBookingResponse.Flags").append(')') }
}
