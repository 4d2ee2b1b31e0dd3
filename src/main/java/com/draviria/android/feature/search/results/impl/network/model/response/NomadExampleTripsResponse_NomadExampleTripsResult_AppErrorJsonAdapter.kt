/*
 * Decodes and encodes the AppError variant from an object with "code" and "message" string keys.
 * Unlike the trip adapters, fromJson never reports a missing or null key. An absent or null value
 * simply leaves that field null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class
NomadExampleTripsResponse_NomadExampleTripsResult_AppErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  // This one String adapter serves both keys.
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): Any? {
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and that includes a later null replacing an
        // earlier string.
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
    return NomadExampleTripsResponse.NomadExampleTripsResult.AppError(
        code = code,
        message = message
    )
  }

  // Both keys are always named on output, even when their values are null.
  override fun toJson(writer: JsonWriter, value: Any?) {
    if (value == null) {
      throw KotlinNullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The value is typed Any, so passing anything other than AppError fails here with
    // ClassCastException.
    val appError = value as NomadExampleTripsResponse.NomadExampleTripsResult.AppError
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, appError.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, appError.message)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(NomadExampleTripsResponse.NomadExampleTripsResult.AppError)"
}
