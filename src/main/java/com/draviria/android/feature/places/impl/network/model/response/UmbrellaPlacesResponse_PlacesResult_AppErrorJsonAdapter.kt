/*
 * Reads and writes an error result with two optional string fields, code and message. Neither
 * field is required: a missing key and a JSON null both leave that field null. Unknown keys are
 * skipped. toJson writes both keys in a fixed order and rejects only a null AppError itself.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UmbrellaPlacesResponse_PlacesResult_AppErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UmbrellaPlacesResponse.PlacesResult.AppError>() {
  /**
   * Index 0 is code and index 1 is message, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * One nullable string adapter reads and writes both fields, even though it was requested under
   * the name "code".
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): UmbrellaPlacesResponse.PlacesResult.AppError {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value. A JSON null here is accepted and stored
          // as null.
          code = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UmbrellaPlacesResponse.PlacesResult.AppError(
        code = code,
        message = message
    )
  }

  /**
   * The code and message names are written even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value: UmbrellaPlacesResponse.PlacesResult.AppError?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("UmbrellaPlacesResponse.PlacesResult.AppError").append(')')
      }
}
