/*
 * Reads and writes the top-level one-way search response, a JSON object whose only recognised key
 * is onewayItineraries. fromJson walks the object's keys and hands that key's value to the adapter
 * Moshi supplies for ItinerariesResult. It skips every other key. toJson writes the same single
 * key back through that adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class OneWayItinerariesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneWayItinerariesResponse>() {
  /**
   * selectName returns 0 for onewayItineraries and -1 for any name not in this list, which drives
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("onewayItineraries")

  private val itinerariesResultAdapter: JsonAdapter<OneWayItinerariesResponse.ItinerariesResult?> =
      moshi.adapter(
      OneWayItinerariesResponse.ItinerariesResult::class.java, emptySet(), "onewayItineraries")

  public override fun toString(): String =
      "GeneratedJsonAdapter(OneWayItinerariesResponse)"

  public override fun fromJson(reader: JsonReader): OneWayItinerariesResponse? {
    var onewayItineraries: OneWayItinerariesResponse.ItinerariesResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> onewayItineraries = itinerariesResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves the result null rather than failing, and a repeated key keeps the last
    // value read.
    return OneWayItinerariesResponse(
        onewayItineraries = onewayItineraries
    )
  }

  public override fun toJson(writer: JsonWriter, value: OneWayItinerariesResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when the result is null, leaving how that null is emitted to the
    // result adapter and the writer.
    writer.name("onewayItineraries")
    itinerariesResultAdapter.toJson(writer, value.onewayItineraries)
    writer.endObject()
  }
}
