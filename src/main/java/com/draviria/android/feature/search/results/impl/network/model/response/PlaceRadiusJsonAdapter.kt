/*
 * Reads and writes a PlaceRadius object with optional place and radius keys. The place goes to
 * Moshi's adapter for Place and the nested radius object to the adapter for PlaceRadius.Radius. No
 * key is required, and unknown keys are skipped.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlaceRadiusJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceRadius>() {
  private val options: JsonReader.Options = JsonReader.Options.of("place", "radius")

  private val nullablePlaceAdapter: JsonAdapter<Place?> = moshi.adapter(Place::class.java, setOf(),
      "place")

  private val nullableRadiusAdapter: JsonAdapter<PlaceRadius.Radius?> =
      moshi.adapter(PlaceRadius.Radius::class.java, setOf(), "radius")

  public override fun fromJson(reader: JsonReader): PlaceRadius {
    var place: Place? = null
    var radius: PlaceRadius.Radius? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is "place" and 1 is "radius". A repeated key overwrites the earlier value, and
        // an absent key leaves its field null, so {} yields PlaceRadius(null, null).
        0 -> place = nullablePlaceAdapter.fromJson(reader)
        1 -> radius = nullableRadiusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceRadius(
        place = place,
        radius = radius
    )
  }

  public override fun toJson(writer: JsonWriter, value: PlaceRadius?) {
    // Null input is rejected instead of written. Wrap the adapter with nullSafe() to write JSON
    // null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("place")
    nullablePlaceAdapter.toJson(writer, value.place)
    writer.name("radius")
    nullableRadiusAdapter.toJson(writer, value.radius)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PlaceRadius)"
}
