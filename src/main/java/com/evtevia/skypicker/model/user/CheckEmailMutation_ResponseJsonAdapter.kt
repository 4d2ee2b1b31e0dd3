/*
 * Reads and writes Response as JSON through Moshi. Reading walks one object, matches only the key
 * checkEmail and passes its value to the CheckEmail adapter. Response is built only after the
 * object is closed. Writing emits that one key.
 */
package com.evtevia.skypicker.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckEmailMutation_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckEmailMutation.Response>() {
  /**
   * selectName returns 0 for checkEmail and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkEmail")

  private val checkEmailAdapter: JsonAdapter<CheckEmailMutation.Response.CheckEmail> =
      moshi.adapter(CheckEmailMutation.Response.CheckEmail::class.java, emptySet(), "checkEmail")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CheckEmailMutation.Response").append(')') }

  override fun fromJson(reader: JsonReader): CheckEmailMutation.Response {
    var checkEmail: CheckEmailMutation.Response.CheckEmail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws instead of being stored. If the key repeats, the last value
        // wins.
        0 -> checkEmail = checkEmailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkEmail", "checkEmail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the local stays null and a missing-property error is thrown.
    return CheckEmailMutation.Response(
        checkEmail = checkEmail ?: throw Util.missingProperty("checkEmail", "checkEmail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckEmailMutation.Response?) {
    // A null Response is rejected, so callers wrap this adapter with nullSafe to write one.
    if (value  == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkEmail")
    checkEmailAdapter.toJson(writer, value.checkEmail)
    writer.endObject()
  }
}
