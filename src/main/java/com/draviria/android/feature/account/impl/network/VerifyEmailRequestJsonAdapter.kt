/*
 * Reads and writes VerifyEmailRequest as a one-key JSON object, mapping "email_token" to
 * emailToken. fromJson skips any other key and records an error if the token is null or absent,
 * then throws once with the gathered messages. Otherwise it constructs the request. toJson refuses
 * a null request and writes the single key.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class VerifyEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailToken")

  override fun fromJson(reader: JsonReader): VerifyEmailRequest {
    var errors: Set<String?> = emptySet()
    var emailToken: String? = null
    // Set to 1 when email_token is present but null, so the absence check below does not add a
    // second message for the same key.
    var mask0 = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        val value = stringAdapter.fromJson(reader)
        if (value == null) {
          errors = errors + Util.unexpectedNull("emailToken", "email_token", reader).message
          mask0 = 1
        } else {
          emailToken = value
        }
      }
      }
    }
    reader.endObject()
    if (emailToken == null && mask0 == 0) {
      errors = errors + Util.missingProperty("emailToken", "email_token", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // The non-null assertion cannot fail here, because a null or missing token has already caused
    // a throw above.
    return VerifyEmailRequest(
        emailToken = emailToken!!
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyEmailRequest?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email_token")
    stringAdapter.toJson(writer, value.emailToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("VerifyEmailRequest").append(')')
  }
}
