/*
 * Reads and writes UnfinishedBookingResponse.Station as a JSON object whose only known key, city,
 * is handed to the Moshi adapter for City.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UnfinishedBookingResponse_StationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnfinishedBookingResponse.Station>() {
  private val options: JsonReader.Options = JsonReader.Options.of("city")

  private val nullableCityAdapter: JsonAdapter<UnfinishedBookingResponse.City?> =
      moshi.adapter(UnfinishedBookingResponse.City::class.java, emptySet(), "city")

  public override fun fromJson(reader: JsonReader): UnfinishedBookingResponse.Station {
    var city: UnfinishedBookingResponse.City? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is city, the single entry in options. Every other key yields -1 and is skipped, so
      // extra fields are ignored rather than rejected.
      when (reader.selectName(options)) {
        0 -> city = nullableCityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If city is absent, the loop ends with it still null, and a Station with a null city is
    // returned.
    return UnfinishedBookingResponse.Station(
        city = city,
    )
  }

  public override fun toJson(writer: JsonWriter, value: UnfinishedBookingResponse.Station?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    nullableCityAdapter.toJson(writer, value.city)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UnfinishedBookingResponse.Station").append(')') }
}
