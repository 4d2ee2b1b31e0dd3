/*
 * Converts CheckInBoardingPassResponse to and from JSON, where all three string keys are required.
 * fromJson reads the whole object and then reports each key that was null or absent. It collects
 * every message and throws them together as one JsonDataException. The object is built only when
 * no error was gathered.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInBoardingPassResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInBoardingPassResponse>() {
  /**
   * Positions here match the branch numbers in fromJson; for file_name and file_url the JSON names
   * differ from the Kotlin property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("file_name", "file_url", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "fileName")

  override fun fromJson(reader: JsonReader): CheckInBoardingPassResponse {
    var errors: Set<String?> = emptySet()
    var fileName: String? = null
    var url: String? = null
    var type: String? = null
    // Set when an explicit null was read, so no "missing" error is added as well.
    var fileNameNull = false
    var urlNull = false
    var typeNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("fileName", "file_name", reader).message
            // If the same key repeats, a later non-null value is stored but this error stays, so
            // parsing still fails.
            fileNameNull = true
          } else {
            fileName = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("url", "file_url", reader).message
            urlNull = true
          } else {
            url = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader).message
            typeNull = true
          } else {
            type = value
          }
        }
      }
    }
    reader.endObject()
    // A key that was present but null already has an error, so its null flag stops a second,
    // missing-property message. For {"file_name": null, "type": "mobile"} the exception lists a
    // null file_name and a missing file_url.
    if (!fileNameNull && fileName == null) {
      errors = errors + Util.missingProperty("fileName", "file_name", reader).message
    }
    if (!urlNull && url == null) {
      errors = errors + Util.missingProperty("url", "file_url", reader).message
    }
    if (!typeNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These assertions cannot fail: each field left null added an error above, which would already
    // have thrown.
    return CheckInBoardingPassResponse(
        fileName = fileName!!,
        url = url!!,
        type = type!!
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckInBoardingPassResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file_name")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("file_url")
    stringAdapter.toJson(writer, value.url)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CheckInBoardingPassResponse").append(')') }
}
