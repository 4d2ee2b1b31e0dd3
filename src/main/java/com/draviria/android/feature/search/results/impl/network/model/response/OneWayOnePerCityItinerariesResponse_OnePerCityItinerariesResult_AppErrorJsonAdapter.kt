/*
 * Reads and writes the AppError case as a flat JSON object with two optional string fields, code
 * and message, which share one nullable String adapter. Reading accepts missing, null and unknown
 * keys, but writing needs a non-null value.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class
        OneWayOnePerCityItinerariesResponse_OnePerCityItinerariesResult_AppErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "code")

  public override fun fromJson(reader: JsonReader):
      OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, so 0 is "code" and 1 is "message".
      // If a key appears twice, the later value wins.
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its field null, so {} yields AppError(code = null, message
    // = null).
    return OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError(
        code = code,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError?) {
    // Null values are rejected here. Callers that may pass null must wrap the adapter with
    // nullSafe(), which writes JSON null instead.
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

  public override fun toString(): String =
      "GeneratedJsonAdapter(OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError)"
}
