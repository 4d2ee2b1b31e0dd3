/*
 * Converts AirportResponse to and from a JSON object with the keys airport, name and terminal,
 * using one shared nullable String adapter for all three. fromJson matches each key against
 * options, stores the value in a local, and builds the data class after the object closes; toJson
 * writes the three names in a fixed order. Keys missing from the input leave their field null.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AirportResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AirportResponse>() {
  /**
   * Index order must match the when branches in fromJson: 0 airport, 1 name, 2 terminal.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("airport", "name", "terminal")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "airport")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AirportResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): AirportResponse {
    var airport: String? = null
    var name: String? = null
    var terminal: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not listed and does not consume it, so the -1
      // branch must skip the name before skipping its value.
      when (reader.selectName(options)) {
        0 -> {
          // airport
          airport = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // terminal
          terminal = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AirportResponse(
        airport = airport,
        name = name,
        terminal = terminal
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AirportResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("airport")
    nullableStringAdapter.toJson(writer, value.airport)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("terminal")
    nullableStringAdapter.toJson(writer, value.terminal)
    writer.endObject()
  }
}
