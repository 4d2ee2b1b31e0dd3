/*
 * Converts an AppError result between JSON and the model using its two optional strings, "code"
 * and "message". fromJson walks the object's fields once, matching names against a prebuilt
 * options table. toJson writes both names back in a fixed order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReturnOnePerCityItinerariesResponse_OnePerCityItinerariesResult_AppErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError>() {
  /**
   * The order of names here fixes the indexes 0 and 1 that selectName returns in fromJson, so the
   * two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * One string adapter serves both fields; the "code" argument only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  public override fun fromJson(reader: JsonReader):
      ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError? {
    val errors: Set<String?> = emptySet()
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    // A field that is missing from the JSON, or present as null, leaves its value null. A repeated
    // field keeps the last value read.
    while (reader.hasNext()) {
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
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError(
        code = code,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter,
      `value`: ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError?) {
    // Writing a null AppError directly throws, so callers that want a JSON null must wrap this
    // adapter in nullSafe().
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("code")
    this.nullableStringAdapter.toJson(writer, value.code)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult.AppError)"
}
