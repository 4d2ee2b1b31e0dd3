/*
 * Converts between JSON objects and ItineraryResponse.Duration with Moshi, where the single key
 * value is a required string. fromJson fails with a JsonDataException when value is null or
 * absent, and toJson writes it back as the only key.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItineraryResponse_DurationJsonAdapter(moshi: Moshi) : JsonAdapter<ItineraryResponse.Duration>() {

  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): ItineraryResponse.Duration {
    var value: String? = null
    var valueOrigin: String? = null

    val errors = mutableSetOf<String?>()

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          value = this.stringAdapter.fromJson(reader)
          if (value == null) {
            // The messages name the property value_ and the JSON key value; both names are passed
            // as shown.
            valueOrigin = Util.unexpectedNull("value_", "value", reader).message
            errors += valueOrigin
          }
        }
      }
    }

    reader.endObject()

    // Only reached as an error when the key never appeared; a present null is already reported
    // above.
    if (value == null && valueOrigin == null) {
      errors += Util.missingProperty("value_", "value", reader).message
    }

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // Example: {"value": "PT2H"} yields Duration("PT2H"), and extra keys are skipped.
    return ItineraryResponse.Duration(value!!)
  }

  override fun toJson(writer: JsonWriter, value: ItineraryResponse.Duration?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    this.stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ItineraryResponse.Duration").append(')')
  }
}
