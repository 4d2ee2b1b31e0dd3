/*
 * Reads and writes PlaceRadius.Radius as a JSON object holding a "center" point and an integer
 * "radius". Gps values go through Moshi's adapter for Gps, and the radius goes through a boxed-Int
 * adapter so that a JSON null stays null. Neither property is required, so absent entries leave
 * nulls, and unknown names are skipped.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlaceRadius_RadiusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceRadius.Radius>() {
  /**
   * Index 0 maps to center and 1 to radius in fromJson; the inner "radius" name is separate from
   * the outer PlaceRadius entry of the same name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("center", "radius")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter(Gps::class.java, emptySet(),
      "center")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "radius")

  public override fun fromJson(reader: JsonReader): PlaceRadius.Radius {
    // Never filled, since both properties are nullable.
    val errors: Set<String?> = emptySet()
    var center: Gps? = null
    var radius: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> center = nullableGpsAdapter.fromJson(reader)
        1 -> radius = nullableIntAdapter.fromJson(reader)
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
    return PlaceRadius.Radius(
        center = center,
        radius = radius
    )
  }

  /**
   * A null Radius throws; wrap this adapter with nullSafe() to allow it.
   */
  public override fun toJson(writer: JsonWriter, value: PlaceRadius.Radius?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("center")
    nullableGpsAdapter.toJson(writer, value.center)
    writer.name("radius")
    nullableIntAdapter.toJson(writer, value.radius)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlaceRadius.Radius").append(')') }
}
