/*
 * Reads and writes the top-level multi-city response object, whose only known key is
 * "multicityItineraries". The value under that key is handed to the adapter that the Moshi
 * instance supplies for the sealed result type, and the outcome is wrapped in a new response.
 * Unknown keys are skipped, and a missing key leaves the field null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MultiCityItinerariesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiCityItinerariesResponse>() {
  /**
   * selectName maps the "multicityItineraries" key to index 0 and any other name to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("multicityItineraries")

  private val nullableItinerariesResultAdapter:
      JsonAdapter<MultiCityItinerariesResponse.ItinerariesResult?> =
      moshi.adapter(MultiCityItinerariesResponse.ItinerariesResult::class.java, emptySet(),
      "multicityItineraries")

  override fun fromJson(reader: JsonReader): MultiCityItinerariesResponse {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var multicityItineraries: MultiCityItinerariesResponse.ItinerariesResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          multicityItineraries = nullableItinerariesResultAdapter.fromJson(reader)
          continue
        }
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
    return MultiCityItinerariesResponse(
      multicityItineraries = multicityItineraries
    )
  }

  override fun toJson(writer: JsonWriter, value: MultiCityItinerariesResponse?) {
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("multicityItineraries")
    // The key is written before the value, so a null result is either emitted as null or dropped
    // together with its key, depending on the writer's serializeNulls setting.
    nullableItinerariesResultAdapter.toJson(writer, value.multicityItineraries)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MultiCityItinerariesResponse").append(')')
    }
}
