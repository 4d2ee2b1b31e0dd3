/*
 * Converts VerifyEmailResponse to and from a JSON object with keys "token" and "message", the
 * second bound to errorMessage. Both fields are nullable, so fromJson accepts absent keys and null
 * values alike and skips unknown keys. A missing key just leaves its field null. toJson writes
 * both keys through one shared nullable-string adapter and rejects a null response object.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class VerifyEmailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyEmailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  override fun fromJson(reader: JsonReader): VerifyEmailResponse {
    val errors: Set<String> = emptySet()
    var token: String? = null
    var errorMessage: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      // A key given twice keeps its later value, since each match overwrites the field.
      0 -> token = nullableStringAdapter.fromJson(reader)
      1 -> errorMessage = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    return VerifyEmailResponse(
        token = token,
        errorMessage = errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyEmailResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null fields are passed to the writer as they are; whether they appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("VerifyEmailResponse").append(')')
  }
}
