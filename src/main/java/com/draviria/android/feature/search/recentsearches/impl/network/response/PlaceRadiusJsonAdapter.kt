/*
 * Reads and writes a PlaceRadius as a JSON object with a "place" entry and a "radius" entry,
 * passing each value on to the adapter Moshi supplies for that type. Both properties are nullable,
 * so missing or null entries give null and never fail. Names not in the table are skipped along
 * with their values.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlaceRadiusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceRadius>() {
  /**
   * Index 0 is "place" and index 1 is "radius", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("place", "radius")

  private val nullablePlaceAdapter: JsonAdapter<Place?> = moshi.adapter(Place::class.java,
      emptySet(), "place")

  private val nullableRadiusAdapter: JsonAdapter<PlaceRadius.Radius?> =
      moshi.adapter(PlaceRadius.Radius::class.java, emptySet(), "radius")

  public override fun fromJson(reader: JsonReader): PlaceRadius {
    // Stays empty because neither property is required, so the throw below is never reached.
    val errors: Set<String?> = emptySet()
    var place: Place? = null
    var radius: PlaceRadius.Radius? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PlaceRadius(
        place = place,
        radius = radius
    )
  }

  /**
   * Throws on a null PlaceRadius rather than writing null; wrap with nullSafe() for that. Both
   * names are always written, even when the values are null.
   */
  public override fun toJson(writer: JsonWriter, value: PlaceRadius?) {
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

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PlaceRadius").append(')') }
}
