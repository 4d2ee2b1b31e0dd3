/*
 * Converts between JSON and FlightsMulti, whose single get_flights_multi list is required.
 * fromJson reads the object once, hands the list to a child adapter and skips unknown keys. The
 * property has no default, so the plain constructor is called directly, with no reflective
 * constructor and no mask.
 */
package com.draviria.android.search.travelform.network.response.multiflights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FlightsMultiJsonAdapter(moshi: Moshi) : JsonAdapter<FlightsMulti>() {
  private val options: JsonReader.Options = JsonReader.Options.of("get_flights_multi")

  private val listOfFlightsMultiResponseAdapter:
      JsonAdapter<List<FlightsMultiResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FlightsMultiResponse::class.java), emptySet(), "get_flights_multi")

  /**
   * Capacity 34 is the exact length: 21 for the prefix, 12 for FlightsMulti, 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FlightsMulti").append(')') }

  override fun fromJson(reader: JsonReader): FlightsMulti {
    var get_flights_multi: List<FlightsMultiResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          get_flights_multi = listOfFlightsMultiResponseAdapter.fromJson(reader)
          // An explicit JSON null fails here; a key that never appears is caught after the loop by
          // missingProperty.
          if (get_flights_multi == null) {
            throw Util.unexpectedNull("get_flights_multi", "get_flights_multi", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlightsMulti(
        get_flights_multi = get_flights_multi ?: throw Util.missingProperty("get_flights_multi",
            "get_flights_multi", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FlightsMulti?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("get_flights_multi")
    listOfFlightsMultiResponseAdapter.toJson(writer, value.get_flights_multi)
    writer.endObject()
  }
}
