/*
 * Reads and writes the error branch of an itineraries result, a flat object with an optional
 * string "code" and "message". Keys such as "__typename", which stay in the object handed over by
 * the polymorphic result adapter, fall into the skip branch.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReturnItinerariesResponse_ItinerariesResult_AppErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReturnItinerariesResponse.ItinerariesResult.AppError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * One nullable string adapter serves both fields; "code" only labels Moshi's lookup error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "code")

  public override fun fromJson(reader: JsonReader): ReturnItinerariesResponse.ItinerariesResult.AppError {
    // Both stay null when their key is missing; no key is required, so an empty object yields
    // AppError(null, null).
    var code: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReturnItinerariesResponse.ItinerariesResult.AppError(
        code = code,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReturnItinerariesResponse.ItinerariesResult.AppError?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written, in this order; null values go to stringAdapter unchanged.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("ReturnItinerariesResponse.ItinerariesResult.AppError").append(')')
  }
}
