/*
 * Converts SignUpResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once and matches each key to options by index. It passes the value to a
 * nullable String or Boolean adapter, and absent or unknown keys leave their property null. toJson
 * writes the same eight JSON names in a fixed order. Neither direction rejects a null property.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class SignUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpResponse>() {
  /**
   * The order here fixes the indices used in fromJson's when branch. Adding or moving a name means
   * renumbering those branches and adding the matching write in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "email_verified",
      "first_name", "last_name", "login", "user_id", "error_code", "message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * javaObjectType asks for the boxed Boolean type, whose adapter can yield null for a JSON null
   * instead of forcing a primitive value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailVerified")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SignUpResponse").append(')') }

  override fun fromJson(reader: JsonReader): SignUpResponse {
    val errors: Set<String?> = emptySet()
    var email: String? = null
    var emailVerified: Boolean? = null
    var firstName: String? = null
    var lastName: String? = null
    var login: String? = null
    var userId: String? = null
    var errorCode: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for a key not listed. A repeated
      // key overwrites the earlier value, so {"login":"a","login":"b"} ends with login "b".
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> emailVerified = nullableBooleanAdapter.fromJson(reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> login = nullableStringAdapter.fromJson(reader)
        5 -> userId = nullableStringAdapter.fromJson(reader)
        6 -> errorCode = nullableStringAdapter.fromJson(reader)
        7 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SignUpResponse(
        email = email,
        emailVerified = emailVerified,
        firstName = firstName,
        lastName = lastName,
        login = login,
        userId = userId,
        errorCode = errorCode,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: SignUpResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether null members are emitted or dropped together with their names depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("email_verified")
    nullableBooleanAdapter.toJson(writer, value.emailVerified)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("login")
    nullableStringAdapter.toJson(writer, value.login)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
