/*
 * Decodes and encodes the straight-line variant as an object with a single optional integer
 * distance. A missing key and an explicit null both leave distance null without an error. Other
 * keys, such as the "__typename" label read by the polymorphic parent, are skipped through the -1
 * branch. toJson writes only the distance key and throws on a null object.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class DistanceResponse_SphericalDistanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<DistanceResponse.SphericalDistance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("distance")

  /**
   * The boxed Integer type lets a JSON null decode to a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "distance")

  public override fun fromJson(reader: JsonReader): DistanceResponse.SphericalDistance {
    var distance: Int? = null
    var message = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"__typename":"SphericalDistance","distance":350} gives
        // SphericalDistance(350).
        0 -> distance = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (message.size != 0) {
      throw JsonDataException(message.joinToString("\n"))
    }
    return DistanceResponse.SphericalDistance(distance)
  }

  public override fun toJson(writer: JsonWriter, `value`: DistanceResponse.SphericalDistance?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Only distance is written, because the label key is added by the polymorphic adapter.
    writer.name("distance")
    nullableIntAdapter.toJson(writer, value.distance)

    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DistanceResponse.SphericalDistance").append(')') }
}
