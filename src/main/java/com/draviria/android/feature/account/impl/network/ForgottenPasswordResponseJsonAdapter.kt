/*
 * Converts ForgottenPasswordResponse to and from JSON with the keys "password_token", "error_code"
 * and "message". fromJson walks the object once and reads each known value with a single shared
 * string adapter; a JSON null or an absent key leaves that field null. It then builds the response
 * from the three locals. toJson writes the same three keys back in a fixed order.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "REDUNDANT_PROJECTION",
  "RedundantExplicitType",
  "LocalVariableName",
)
class ForgottenPasswordResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ForgottenPasswordResponse>() {
  /**
   * Index 0 is password_token, 1 is error_code and 2 is message; the when branches below depend on
   * these indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("password_token", "error_code",
      "message")

  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "passwordToken")

  override fun fromJson(reader: JsonReader): ForgottenPasswordResponse {
    val _errorMessage = emptySet<String>()
    reader.beginObject()
    var passwordToken: String? = null
    var errorCode: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated password_token key overwrites the earlier value, so the last occurrence is
          // the one kept.
          passwordToken = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Keys outside the options table are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_errorMessage.isEmpty()) {
        // For example, {"error_code":"E1"} yields a response with a null password token, error
        // code E1 and a null message.
        return ForgottenPasswordResponse(passwordToken,errorCode,message)
    } else {
        throw JsonDataException(_errorMessage.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, value_: ForgottenPasswordResponse?) {
    // A null response object is rejected; wrapping the adapter with nullSafe() lets null be
    // written.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password_token")
    nullableStringAdapter.toJson(writer, value_.passwordToken)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter")
      append('(')
      append("ForgottenPasswordResponse")
      append(')')
  }
}
