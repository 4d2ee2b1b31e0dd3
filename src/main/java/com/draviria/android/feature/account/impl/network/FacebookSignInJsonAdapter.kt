/*
 * Converts FacebookSignIn to and from a JSON object whose only key is "access_token" through
 * Moshi. fromJson keeps the token when it is a non-null string. It records an error when the token
 * is null or absent, then either throws one JsonDataException with those errors or returns the
 * object. toJson writes the single key back.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "REDUNDANT_PROJECTION",
  "RedundantExplicitType",
  "LocalVariableName",
)
class FacebookSignInJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FacebookSignIn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): FacebookSignIn {
    var _errorMessage = emptySet<String?>()
    reader.beginObject()
    var accessToken: String? = null
    // Marks that access_token appeared with a null value, so the later absence check adds no
    // duplicate error.
    var _accessToken_isInvoked = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val t = stringAdapter.fromJson(reader)
          if (t == null) {
              _errorMessage = _errorMessage + Util.unexpectedNull("accessToken", "access_token", reader).message
              _accessToken_isInvoked = 1
          } else {
              accessToken = t
          }
        }
        -1 -> {
          // Any key other than access_token is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {}, the token stays null and the flag stays 0, so a missing-property error is
    // added and the call throws.
    if ((accessToken == null) && (_accessToken_isInvoked == 0)) {
      _errorMessage = _errorMessage + Util.missingProperty("accessToken", "access_token", reader).message
    }
    if (_errorMessage.isEmpty()) {
        // Reaching this point means a non-null token was read, because both the null case and the
        // absent case add an error.
        return FacebookSignIn(accessToken!!)
    } else {
        throw JsonDataException(_errorMessage.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, value_: FacebookSignIn?) {
    if (value_ == null) {
      // Null values are rejected; callers must wrap this adapter with nullSafe() to allow them.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter")
      append('(')
      append("FacebookSignIn")
      append(')')
  }
}
