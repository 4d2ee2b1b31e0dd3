/*
 * Converts a cabin class object between JSON and ItineraryResponse.CabinClass, whose single
 * required field is the string value. Reading skips unknown names and records a null or missing
 * value as an error. The error is thrown once the object is closed, and writing emits the one
 * field.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "NAMED_ARGUMENTS_NOT_ALLOWED", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "unused")
public class ItineraryResponse_CabinClassJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.CabinClass>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  public override fun toString(): String = "GeneratedJsonAdapter(ItineraryResponse.CabinClass)"

  public override fun fromJson(reader: JsonReader): ItineraryResponse.CabinClass {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var value: String? = null
    // Set when value was an explicit JSON null, so the missing-property check below does not add a
    // second message for the same field.
    var valueWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            // "value_" is the property name given in the error message, and "value" is the JSON
            // name.
            errors = errors + Util.unexpectedNull("value_", "value", reader).message
            valueWasNull = true
          } else {
            value = result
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
    // This is reached only when neither a string nor a null was seen, as with {} or {"other": 1}.
    if (!valueWasNull && value == null) {
      errors = errors + Util.missingProperty("value_", "value", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The assertion cannot fail: a null value always produced an error, and errors led to the
    // throw above.
    return ItineraryResponse.CabinClass(
        value = value!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: ItineraryResponse.CabinClass?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
