/*
 * Reads and writes one AppError object, the error branch of the create-price-alert result, with
 * Moshi's streaming API. fromJson collects the optional code and message fields by name and skips
 * anything else. toJson writes both names back in a fixed order. The polymorphic result adapter
 * reaches it through Moshi once the label has chosen AppError.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.feature.search.pricealert.impl.network.model.CreatePriceAlertResponse.CreatePriceAlertResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CreatePriceAlertResponse_CreatePriceAlertResult_AppErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreatePriceAlertResult.AppError>() {
  /**
   * selectName returns 0 for "code", 1 for "message" and -1 otherwise, and the branches of the
   * when below rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * One String adapter serves both fields because both are nullable strings, and a JSON null
   * decodes to a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

  public override fun fromJson(reader: JsonReader): CreatePriceAlertResult.AppError? {
    val errors: Set<Throwable> = emptySet()
    var code: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // code
          code = nullableStringAdapter.fromJson(reader)
        }
        // Duplicate keys overwrite, so {"message":"a","message":"b"} gives the message "b".
        1 -> {
          // message
          message = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This branch also consumes the "__typename" entry, which stays in the object the
          // polymorphic adapter passes in.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Missing fields stay null, so {} yields AppError(code = null, message = null) rather than an
    // exception.
    return CreatePriceAlertResult.AppError(
        code = code,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatePriceAlertResult.AppError?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in code-then-message order no matter how the input was ordered.
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * The capacity only presizes the builder and does not change the label.
   */
  public override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(").append("CreatePriceAlertResponse.CreatePriceAlertResult.AppError").append(')') }
}
