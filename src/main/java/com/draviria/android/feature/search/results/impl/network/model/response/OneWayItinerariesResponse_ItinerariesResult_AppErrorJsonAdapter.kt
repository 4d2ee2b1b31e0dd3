/*
 * Reads and writes the AppError branch of an itineraries result as an object with code and message
 * strings. Both fields go through one shared nullable string adapter, and neither field is
 * required.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class OneWayItinerariesResponse_ItinerariesResult_AppErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneWayItinerariesResponse.ItinerariesResult.AppError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "code")

  public override fun toString(): String =
      "GeneratedJsonAdapter(OneWayItinerariesResponse.ItinerariesResult.AppError)"

  public override fun fromJson(reader: JsonReader):
      OneWayItinerariesResponse.ItinerariesResult.AppError? {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    // When this adapter is reached through the polymorphic result adapter, the object still holds
    // its __typename key, which falls into the -1 branch and is skipped.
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
    // A missing code or message simply stays null, so {} reads as AppError(null, null), and a
    // repeated key keeps its last value.
    return OneWayItinerariesResponse.ItinerariesResult.AppError(
        code = code,
        message = message
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: OneWayItinerariesResponse.ItinerariesResult.AppError?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written, even for null values; whether a literal null appears is left
    // to stringAdapter and the writer.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
