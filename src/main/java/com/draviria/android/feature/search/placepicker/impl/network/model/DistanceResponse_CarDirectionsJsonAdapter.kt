/*
 * Decodes and encodes the car-route variant as an object with optional integer distance and
 * duration keys. Both fields are nullable, so a missing key and an explicit null both become null
 * and fromJson does not fail on either. Unknown keys are skipped, including the "__typename" label
 * that stays in the object the polymorphic parent passes down. toJson writes both keys in a fixed
 * order and throws on a null object.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class DistanceResponse_CarDirectionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DistanceResponse.CarDirections>() {
  private val options: JsonReader.Options = JsonReader.Options.of("distance", "duration")

  /**
   * Int::class.javaObjectType asks for a boxed Integer so that null can be held, and one adapter
   * serves both keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "distance")

  public override fun fromJson(reader: JsonReader): DistanceResponse.CarDirections {
    var distance: Int? = null
    var duration: Int? = null
    var message = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"distance":1200,"duration":null} gives CarDirections(1200, null).
        0 -> distance = nullableIntAdapter.fromJson(reader)
        1 -> duration = nullableIntAdapter.fromJson(reader)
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
    return DistanceResponse.CarDirections(distance, duration)
  }

  public override fun toJson(writer: JsonWriter, `value`: DistanceResponse.CarDirections?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distance")
    nullableIntAdapter.toJson(writer, value.distance)

    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.duration)

    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DistanceResponse.CarDirections").append(')') }
}
