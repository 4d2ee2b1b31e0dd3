/*
 * Reads and writes AggregationFlights as a JSON object with a single required key, get_flights.
 * The nested value is handed to the adapter Moshi supplies for AggregationFlightsResponse, both
 * when reading and when writing. Any other key is skipped. If get_flights is null or absent,
 * fromJson throws a JsonDataException.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AggregationFlightsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AggregationFlights>() {
  private val options: JsonReader.Options = JsonReader.Options.of("get_flights")

  /**
   * This adapter is looked up once, when this adapter is constructed. All nested reading and
   * writing then goes through it.
   */
  private val aggregationFlightsResponseAdapter: JsonAdapter<AggregationFlightsResponse> =
      moshi.adapter(AggregationFlightsResponse::class.java, emptySet(), "get_flights")

  override fun toString(): String = "GeneratedJsonAdapter(${"AggregationFlights"})"

  override fun fromJson(reader: JsonReader): AggregationFlights {
    var get_flights: AggregationFlightsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // This fires when get_flights is present but holds JSON null, for example
          // {"get_flights":null}.
          get_flights = aggregationFlightsResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("get_flights", "get_flights", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Report the absent mandatory parameters :(
    return AggregationFlights(
        get_flights = get_flights ?: throw Util.missingProperty("get_flights", "get_flights", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AggregationFlights?) {
    // Writing a null wrapper throws. Callers that need null output must use nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("get_flights")
    aggregationFlightsResponseAdapter.toJson(writer, value.get_flights)
    writer.endObject()
  }
}
