/*
 * Converts the original_values object of a connection number between JSON and
 * ItineraryResponse.ConnectionNumberOriginalValues. Its one field, value, is an optional string:
 * reading accepts it absent, null or present and ignores other names, and writing emits just that
 * field.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "NAMED_ARGUMENTS_NOT_ALLOWED", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "unused")
public class ItineraryResponse_ConnectionNumberOriginalValuesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItineraryResponse.ConnectionNumberOriginalValues>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  public override fun toString(): String =
      "GeneratedJsonAdapter(ItineraryResponse.ConnectionNumberOriginalValues)"

  public override fun fromJson(reader: JsonReader):
      ItineraryResponse.ConnectionNumberOriginalValues {
    val errors: Set<String?> = emptySet()
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null and a missing name both leave value null; with a repeated name, the last value
        // read is kept.
        0 -> value = nullableStringAdapter.fromJson(reader)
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
    // For {"value": "3", "extra": true}, the extra name is skipped and the result holds value "3".
    return ItineraryResponse.ConnectionNumberOriginalValues(
        value = value
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value: ItineraryResponse.ConnectionNumberOriginalValues?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    // A null value goes to the nullable adapter, so the writer's serializeNulls setting decides
    // whether the name is emitted.
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
