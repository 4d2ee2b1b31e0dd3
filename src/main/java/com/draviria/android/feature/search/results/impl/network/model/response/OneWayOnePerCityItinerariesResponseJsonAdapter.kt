/*
 * Reads and writes the top-level one-way one-per-city response, whose sole recognised key is
 * onewayOnePerCityItineraries. fromJson scans the object and passes that key's value to the
 * adapter Moshi provides for OnePerCityItinerariesResult. It skips all other keys. toJson writes
 * the single key back through the same adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class OneWayOnePerCityItinerariesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneWayOnePerCityItinerariesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("onewayOnePerCityItineraries")

  private val onePerCityItinerariesResultAdapter:
      JsonAdapter<OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult?> =
      moshi.adapter(OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult::class.java,
      emptySet(), "onewayOnePerCityItineraries")

  public override fun toString(): String =
      "GeneratedJsonAdapter(OneWayOnePerCityItinerariesResponse)"

  public override fun fromJson(reader: JsonReader): OneWayOnePerCityItinerariesResponse? {
    var onewayOnePerCityItineraries: OneWayOnePerCityItinerariesResponse.OnePerCityItinerariesResult? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a missing key leaves the result null
        // without an error, so {} reads as a response with a null result.
        0 -> onewayOnePerCityItineraries = onePerCityItinerariesResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OneWayOnePerCityItinerariesResponse(
        onewayOnePerCityItineraries = onewayOnePerCityItineraries
    )
  }

  public override fun toJson(writer: JsonWriter, value: OneWayOnePerCityItinerariesResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when the result is null, leaving how that null is emitted to the
    // result adapter and the writer.
    writer.name("onewayOnePerCityItineraries")
    onePerCityItinerariesResultAdapter.toJson(writer, value.onewayOnePerCityItineraries)
    writer.endObject()
  }
}
