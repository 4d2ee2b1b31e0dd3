/*
 * Reads and writes the checkEmail object through Moshi. Its only known key, result, is delegated
 * to the Result adapter, and other keys are skipped with their values. The reader must be
 * positioned at an object, and the object must be fully consumed before the CheckEmail is
 * constructed.
 */
package com.evtevia.skypicker.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckEmailMutation_Response_CheckEmailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckEmailMutation.Response.CheckEmail>() {
  /**
   * Index 0 is result. Unmatched names come back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val resultAdapter: JsonAdapter<CheckEmailMutation.Response.CheckEmail.Result> =
      moshi.adapter(CheckEmailMutation.Response.CheckEmail.Result::class.java, emptySet(),
      "result")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CheckEmailMutation.Response.CheckEmail")
      append(')') }

  override fun fromJson(reader: JsonReader): CheckEmailMutation.Response.CheckEmail {
    var result: CheckEmailMutation.Response.CheckEmail.Result? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A result value of null fails here with an unexpected-null error rather than leaving the
        // local unset.
        0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} leaves result null, so this throws missingProperty for result.
    return CheckEmailMutation.Response.CheckEmail(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckEmailMutation.Response.CheckEmail?) {
    // Writing null is refused. A wrapper from nullSafe is needed to emit it.
    if (value  == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
