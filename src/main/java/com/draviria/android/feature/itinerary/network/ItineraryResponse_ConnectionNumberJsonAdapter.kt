/*
 * Converts a connection number object between JSON and ItineraryResponse.ConnectionNumber, which
 * pairs a required string value with an optional original_values object. Reading dispatches by
 * name index and hands original_values to Moshi's adapter for ConnectionNumberOriginalValues.
 * value is checked only after the object is closed, so its error joins any others in one
 * JsonDataException; writing emits value, then original_values.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "NAMED_ARGUMENTS_NOT_ALLOWED", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "unused")
public class ItineraryResponse_ConnectionNumberJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.ConnectionNumber>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "original_values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * Looked up in Moshi by class, so the nested object is parsed by whichever adapter Moshi holds
   * for ConnectionNumberOriginalValues.
   */
  private val nullableConnectionNumberOriginalValuesAdapter:
      JsonAdapter<ItineraryResponse.ConnectionNumberOriginalValues?> =
      moshi.adapter(ItineraryResponse.ConnectionNumberOriginalValues::class.java, emptySet(),
      "originalValues")

  public override fun toString(): String =
      "GeneratedJsonAdapter(ItineraryResponse.ConnectionNumber)"

  public override fun fromJson(reader: JsonReader): ItineraryResponse.ConnectionNumber {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var value: String? = null
    // Tells an explicit null apart from an absent name, so each case adds exactly one error
    // message.
    var valueWasNull = false
    var originalValues: ItineraryResponse.ConnectionNumberOriginalValues? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("value_", "value", reader).message
            valueWasNull = true
          } else {
            value = result
          }
        }

        // A JSON null here leaves the field null without any error, as does an absent name.
        1 -> originalValues = nullableConnectionNumberOriginalValuesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"original_values": {}} this adds a missing value_ error, and the call throws even
    // though the nested object parsed.
    if (!valueWasNull && value == null) {
      errors = errors + Util.missingProperty("value_", "value", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ItineraryResponse.ConnectionNumber(
        value = value!!,
        originalValues = originalValues
    )
  }

  public override fun toJson(writer: JsonWriter, value: ItineraryResponse.ConnectionNumber?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    // original_values is written even when null, and the writer's serializeNulls setting decides
    // whether its name is kept.
    writer.name("original_values")
    nullableConnectionNumberOriginalValuesAdapter.toJson(writer, value.originalValues)
    writer.endObject()
  }
}
