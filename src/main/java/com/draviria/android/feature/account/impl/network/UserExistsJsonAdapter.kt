/*
 * Reads and writes UserExists through its single required "email" string. fromJson skips every
 * other key. After the object ends, it throws a JsonDataException if email was null or absent.
 * toJson writes only that one key.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class UserExistsJsonAdapter(moshi: Moshi) : JsonAdapter<UserExists>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserExists").append(')') }

  override fun fromJson(reader: JsonReader): UserExists {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var email: String? = null
    // Set when email was present but null, so the absence check below does not report the same key
    // twice.
    var emailUnexpectedNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("email", "email", reader).message
            emailUnexpectedNull = true
          } else {
            email = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} gives a missing-property message and {"email":null} gives an unexpected-null
    // message. {"email":"x","extra":1} returns UserExists with email "x".
    if (email == null && !emailUnexpectedNull) {
      errors = errors + Util.missingProperty("email", "email", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // errors is empty only when email was read as non-null, so the !! holds here.
    return UserExists(
        email = email!!
    )
  }

  override fun toJson(writer: JsonWriter, value: UserExists?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
