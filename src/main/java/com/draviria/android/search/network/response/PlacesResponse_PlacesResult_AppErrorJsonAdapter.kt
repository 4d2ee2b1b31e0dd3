/*
 * Reads and writes the AppError variant of PlacesResult as a JSON object with code and message
 * keys, both handled by one nullable String adapter. Unlike the required fields elsewhere in the
 * document, neither key is checked, so an empty object gives AppError(null, null).
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlacesResponse_PlacesResult_AppErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlacesResponse.PlacesResult.AppError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * 58 is the exact length of the result: 21 for the prefix, 36 for
   * "PlacesResponse.PlacesResult.AppError" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PlacesResponse.PlacesResult.AppError").append(')') }

  public override fun fromJson(reader: JsonReader): PlacesResponse.PlacesResult.AppError {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When this adapter is reached through the polymorphic PlacesResult adapter, this branch
          // also consumes the __typename key left in the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlacesResponse.PlacesResult.AppError(
        code = code,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value: PlacesResponse.PlacesResult.AppError?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
