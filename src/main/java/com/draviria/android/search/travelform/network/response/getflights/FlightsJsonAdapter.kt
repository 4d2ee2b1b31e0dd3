/*
 * Reads and writes Flights as a JSON object with one required key, get_flights, and passes that
 * key's value to the FlightsResponse adapter taken from Moshi. fromJson loops over every name,
 * keeps the last get_flights value, and skips any other name along with its value. toJson writes
 * that one key back from the instance.
 */
package com.draviria.android.search.travelform.network.response.getflights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FlightsJsonAdapter(moshi: Moshi) : JsonAdapter<Flights>() {
  private val options: JsonReader.Options = JsonReader.Options.of("get_flights")

  private val flightsResponseAdapter: JsonAdapter<FlightsResponse> =
      moshi.adapter(FlightsResponse::class.java, emptySet(), "get_flights")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Flights").append(')') }

  public override fun fromJson(reader: JsonReader): Flights {
    var get_flights: FlightsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null under get_flights throws at once; if the key never appears, building the result
        // below throws missingProperty instead.
        0 -> get_flights = flightsResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("get_flights", "get_flights", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Flights(
        get_flights = get_flights ?: throw Util.missingProperty("get_flights", "get_flights",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Flights?) {
    // A null value is rejected here rather than written out as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("get_flights")
    flightsResponseAdapter.toJson(writer, value.get_flights)
    writer.endObject()
  }
}
