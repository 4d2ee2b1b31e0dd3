/*
 * Reads and writes the top-level response object that wraps one return-itineraries result under
 * the key "returnItineraries". Parsing walks the object's keys, hands the matching value to the
 * result adapter and skips every other key. Writing emits that one key back through the same
 * adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReturnItinerariesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReturnItinerariesResponse>() {
  /**
   * selectName returns 0 for "returnItineraries" and -1 for any other key, which the loop below
   * skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("returnItineraries")

  /**
   * The last argument only names the field in Moshi's error message if no adapter can be found for
   * the result type.
   */
  private val itinerariesResultAdapter: JsonAdapter<ReturnItinerariesResponse.ItinerariesResult> =
      moshi.adapter<ReturnItinerariesResponse.ItinerariesResult>(ReturnItinerariesResponse.ItinerariesResult::class.java,
      emptySet(), "returnItineraries")

  public override fun fromJson(reader: JsonReader): ReturnItinerariesResponse {
    // Stays null when the key is absent; if the key appears twice, the later value wins.
    var returnItineraries: ReturnItinerariesResponse.ItinerariesResult? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> returnItineraries = itinerariesResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReturnItinerariesResponse(
        returnItineraries = returnItineraries
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReturnItinerariesResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returnItineraries")
    itinerariesResultAdapter.toJson(writer, value.returnItineraries)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReturnItinerariesResponse").append(')')
  }
}
