/*
 * Converts CreateMagicLinkRequest to and from a JSON object with the keys "email", "endpoint" and
 * "origin" through Moshi. fromJson reads the object once, matches each key against the options
 * table, and reads every value with the one shared string adapter. Any problems go into a set, and
 * fromJson then either builds the request or throws a single JsonDataException that lists them
 * all. toJson writes all three keys back in a fixed order.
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
class CreateMagicLinkRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateMagicLinkRequest>() {
  /**
   * The key order sets the indices that selectName returns: 0 is email, 1 is endpoint and 2 is
   * origin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "endpoint", "origin")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  override fun fromJson(reader: JsonReader): CreateMagicLinkRequest {
    var _errorMessage = emptySet<String?>()
    reader.beginObject()
    var email: String? = null
    var endpoint: String? = null
    var origin: String? = null
    // Set to 1 when email is present but null, so the missing-property check after the loop does
    // not add a second error for the same key.
    var _email_isInvoked = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val t = stringAdapter.fromJson(reader)
          if (t == null) {
              _errorMessage = _errorMessage + Util.unexpectedNull("email", "email", reader).message
              _email_isInvoked = 1
          } else {
              email = t
          }
        }
        1 -> {
          val t = stringAdapter.fromJson(reader)
          if (t == null) {
              _errorMessage = _errorMessage + Util.unexpectedNull("endpoint", "endpoint", reader).message
          } else {
              endpoint = t
          }
        }
        2 -> {
          val t = stringAdapter.fromJson(reader)
          if (t == null) {
              _errorMessage = _errorMessage + Util.unexpectedNull("origin", "origin", reader).message
          } else {
              origin = t
          }
        }
        -1 -> {
          // A key that is not in options gives -1, and both its name and its value are skipped, so
          // extra fields in the input are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"endpoint":"x"}, email stays null and the flag stays 0, so a missing-property
    // error is added and the join below throws.
    if ((email == null) && (_email_isInvoked == 0)) {
      _errorMessage = _errorMessage + Util.missingProperty("email", "email", reader).message
    }
    if (_errorMessage.isEmpty()) {
        // Reaching this branch means email was read as a non-null string, because a null or absent
        // email always adds an error first.
        val emailValue = email!!
        // Properties absent from the JSON keep the class defaults
        return when {
          // The branch is chosen by which optional keys were read; for example,
          // {"email":"a","origin":"o"} falls through to the third branch.
          endpoint != null && origin != null -> CreateMagicLinkRequest(emailValue, endpoint, origin)
          endpoint != null -> CreateMagicLinkRequest(email = emailValue, endpoint = endpoint)
          origin != null -> CreateMagicLinkRequest(email = emailValue, origin = origin)
          else -> CreateMagicLinkRequest(email = emailValue)
        }
    } else {
        throw JsonDataException(_errorMessage.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateMagicLinkRequest?) {
    if (value_ == null) {
      // A null value is rejected here instead of being written as JSON null.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("endpoint")
    stringAdapter.toJson(writer, value_.endpoint)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter")
      append('(')
      append("CreateMagicLinkRequest")
      append(')')
  }
}
