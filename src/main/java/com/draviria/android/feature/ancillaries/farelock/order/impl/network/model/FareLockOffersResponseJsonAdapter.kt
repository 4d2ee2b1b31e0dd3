/*
 * Parses and writes FareLockOffersResponse. session_id is required and checked the same way as the
 * request fields. fare_lock is optional and taken as-is, null or absent. Unknown keys are skipped.
 * Errors are collected and thrown together after the object closes.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.model

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockOffersResponse.FareLock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class FareLockOffersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FareLockOffersResponse>() {
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("FareLockOffersResponse").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("fare_lock", "session_id")

  /**
   * Declared as nullable, so a JSON null for fare_lock is returned as null rather than treated as
   * an error.
   */
  private val nullableFareLockAdapter: JsonAdapter<FareLock?> = moshi.adapter(FareLock::class.java, emptySet(), "fareLock")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")

  public override fun fromJson(reader: JsonReader): FareLockOffersResponse {
    // All problems are collected and reported together in a single exception.
    var errors: Set<String?> = emptySet()
    var fareLock: FareLock? = null
    var sessionId: String? = null
    var sessionIdWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check or WasNull flag here. An explicit null and an absent key both
          // leave fareLock null, and a repeated key keeps the last value.
          fareLock = nullableFareLockAdapter.fromJson(reader)
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("sessionId", "session_id", reader).message
            sessionIdWasNull = true
          } else {
            sessionId = value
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
    // Only sessionId is checked after the loop, because fareLock is allowed to stay null.
    if (sessionId == null && !sessionIdWasNull) {
      errors = errors + Util.missingProperty("sessionId", "session_id", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This cast is safe because a null sessionId would have thrown above.
    return FareLockOffersResponse(
      fareLock = fareLock,
      sessionId = sessionId as String,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FareLockOffersResponse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fare_lock")
    // A null fareLock goes through the nullable adapter. Whether the "fare_lock" key then appears
    // in the output depends on the writer's serializeNulls setting.
    nullableFareLockAdapter.toJson(writer, value_.fareLock)
    writer.name("session_id")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }
}
