/*
 * Converts a JSON object holding a single required "hotelCities" member to and from
 * RoomsEngine.HotelCities. The member's contents are handed to Moshi's adapter for
 * HotelCitiesResponse in both directions.
 */
package com.draviria.android.search.rooms.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RoomsEngine_HotelCitiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomsEngine.HotelCities>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hotelCities")

  private val hotelCitiesResponseAdapter: JsonAdapter<RoomsEngine.HotelCitiesResponse> =
      moshi.adapter(RoomsEngine.HotelCitiesResponse::class.java, emptySet(), "hotelCities")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RoomsEngine.HotelCities").append(')') }

  override fun fromJson(reader: JsonReader): RoomsEngine.HotelCities {
    var hotelCities: RoomsEngine.HotelCitiesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once with unexpectedNull, which names the field and the
        // reader's path.
        0 -> hotelCities = hotelCitiesResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hotelCities", "hotelCities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No mask or reflection is needed because this field has no default. If the member never
    // appeared, missingProperty is thrown instead.
    return RoomsEngine.HotelCities(
        hotelCities = hotelCities ?: throw Util.missingProperty("hotelCities", "hotelCities",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RoomsEngine.HotelCities?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hotelCities")
    hotelCitiesResponseAdapter.toJson(writer, value.hotelCities)
    writer.endObject()
  }
}
