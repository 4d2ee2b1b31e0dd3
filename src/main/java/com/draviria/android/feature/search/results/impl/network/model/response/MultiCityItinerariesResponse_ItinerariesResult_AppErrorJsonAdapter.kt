/*
 * Converts the error variant of the result to and from a JSON object with the optional keys "code"
 * and "message". Reading walks the object's names, fills whichever of the two is present, skips
 * anything else, and builds the error from what it found. Writing emits both keys in a fixed order
 * through one shared string adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MultiCityItinerariesResponse_ItinerariesResult_AppErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiCityItinerariesResponse.ItinerariesResult.AppError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): MultiCityItinerariesResponse.ItinerariesResult.AppError {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "code", 1 for "message" and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          continue
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          continue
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
    // Neither field is required, so {} decodes to an error whose code and message are both null.
    return MultiCityItinerariesResponse.ItinerariesResult.AppError(
      code = code,
      message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: MultiCityItinerariesResponse.ItinerariesResult.AppError?) {
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    // A null code or message follows the writer's serializeNulls setting: it is either written as
    // null or dropped with its key.
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("MultiCityItinerariesResponse.ItinerariesResult.AppError").append(')')
    }
}
