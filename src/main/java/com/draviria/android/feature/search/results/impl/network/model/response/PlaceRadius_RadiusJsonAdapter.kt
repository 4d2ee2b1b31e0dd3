/*
 * Converts JSON objects with optional "center" and "radius" keys to PlaceRadius.Radius and back,
 * handing the center value to Moshi's Gps adapter and the radius to a boxed Int adapter. fromJson
 * accepts the keys in any order, skips unknown keys and leaves absent ones null. toJson writes
 * both keys in a fixed order and rejects a null value.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class PlaceRadius_RadiusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceRadius.Radius>() {
  private val options: JsonReader.Options = JsonReader.Options.of("center", "radius")

  private val nullableGpsAdapter: JsonAdapter<Gps?> = moshi.adapter<Gps?>(Gps::class.java,
      emptySet(), "center")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null
   * instead of failing as a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "radius")

  public override fun fromJson(reader: JsonReader): PlaceRadius.Radius {
    var mutable_errors: Set<String> = emptySet()
    var center: Gps? = null
    var radius: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched name's index in options (0 for center, 1 for radius) or -1
      // for anything else; a repeated key overwrites the earlier value.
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

    if (mutable_errors.isNotEmpty()) {
      throw JsonDataException(mutable_errors.joinToString(separator="\n"))
    }

    return PlaceRadius.Radius(
        center = center,
        radius = radius
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlaceRadius.Radius?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("center")
    nullableGpsAdapter.toJson(writer, value_.center)
    writer.name("radius")
    nullableIntAdapter.toJson(writer, value_.radius)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PlaceRadius.Radius)"
}
