/*
 * Reads and writes a DefaultReference as a JSON object with two required string fields, legacyId
 * and name. fromJson reads the object once, storing each value and noting whether it arrived as an
 * explicit null. After the closing brace it checks for absent keys and gathers every problem into
 * one set, so a single JsonDataException reports all of them. toJson writes both fields in a fixed
 * order and rejects a null object.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class DefaultReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultReference>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is legacyId and 1 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("legacyId", "name")

  /**
   * One String adapter serves both fields, and fromJson treats a null result from it as an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "legacyId")

  public override fun fromJson(reader: JsonReader): DefaultReference {
    var legacyId: String? = null
    var name: String? = null
    // Set when the property was present but explicitly null
    var legacyIdNull = false
    var nameNull = false
    // Errors collect here instead of throwing at the first one, and a Set collapses identical
    // texts.
    var message = emptySet<String?>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            message = message + Util.unexpectedNull("legacyId", "legacyId", reader).message
            legacyIdNull = true
          } else {
            legacyId = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            message = message + Util.unexpectedNull("name", "name", reader).message
            nameNull = true
          } else {
            name = value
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
    // This check runs after endObject, so the whole object has been read before an absent key is
    // reported.
    legacyId.let {
      if (it == null && !legacyIdNull) {
        message = message + Util.missingProperty("legacyId", "legacyId", reader).message
      }
    }
    name.let {
      if (it == null && !nameNull) {
        message = message + Util.missingProperty("name", "name", reader).message
      }
    }
    if (message.size != 0) {
      throw JsonDataException(message.joinToString("\n"))
    }
    // This line is reached only when both values are non-null, because any null left a message and
    // threw above.
    return DefaultReference(legacyId!!, name!!)
  }

  public override fun toJson(writer: JsonWriter, value: DefaultReference?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("legacyId")
    stringAdapter.toJson(writer, value.legacyId)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DefaultReference").append(')') }
}
