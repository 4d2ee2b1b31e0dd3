/*
 * Converts between JSON objects and ItineraryResponse.Layover with Moshi, where the only field,
 * badges, is an optional list of ItineraryResponse.Badge. fromJson never reports missing or null
 * values, and toJson writes badges as the object's sole key.
 */
package com.draviria.android.feature.itinerary.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ItineraryResponse_LayoverJsonAdapter(moshi: Moshi) : JsonAdapter<ItineraryResponse.Layover>() {

  private val options: JsonReader.Options = JsonReader.Options.of("badges")

  private val nullableBadgesAdapter: JsonAdapter<List<ItineraryResponse.Badge>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItineraryResponse.Badge::class.java),
      emptySet(), "badges")

  override fun fromJson(reader: JsonReader): ItineraryResponse.Layover {
    var badges: List<ItineraryResponse.Badge>? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A missing key or a JSON null both leave badges null, so {} yields Layover(null).
        0 -> badges = this.nullableBadgesAdapter.fromJson(reader)
      }
    }

    reader.endObject()

    return ItineraryResponse.Layover(badges)
  }

  override fun toJson(writer: JsonWriter, value: ItineraryResponse.Layover?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("badges")
    this.nullableBadgesAdapter.toJson(writer, value.badges)
    writer.endObject()
  }

  /**
   * 47 is the exact length built below: 21 for the prefix, 25 for the type name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("ItineraryResponse.Layover").append(')')
  }
}
