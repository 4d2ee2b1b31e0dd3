/*
 * Reads and writes the top-level one-per-city response, whose single key
 * "returnOnePerCityItineraries" holds the sealed result. Parsing consumes the whole object, passes
 * the value of that key to the result adapter and skips any other key. Writing emits the key and
 * hands the result, which may be null, to the same adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReturnOnePerCityItinerariesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReturnOnePerCityItinerariesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("returnOnePerCityItineraries")

  /**
   * Typed as nullable to match the field, since the model allows a missing or null result.
   */
  private val onePerCityItinerariesResultAdapter:
      JsonAdapter<ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult?> =
      moshi.adapter<ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult?>(ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult::class.java,
      emptySet(), "returnOnePerCityItineraries")

  public override fun fromJson(reader: JsonReader): ReturnOnePerCityItinerariesResponse {
    // Null when the key is absent; the last occurrence wins if the key repeats.
    var returnOnePerCityItineraries: ReturnOnePerCityItinerariesResponse.OnePerCityItinerariesResult? =
        null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            returnOnePerCityItineraries = onePerCityItinerariesResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReturnOnePerCityItinerariesResponse(
        returnOnePerCityItineraries = returnOnePerCityItineraries
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReturnOnePerCityItinerariesResponse?) {
    // Only the wrapper must be non-null; a null inner result is passed on to the result adapter.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returnOnePerCityItineraries")
    onePerCityItinerariesResultAdapter.toJson(writer, value.returnOnePerCityItineraries)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ReturnOnePerCityItinerariesResponse").append(')')
  }
}
