/*
 * Converts a nomad via stop between JSON and TravelTipNomadVia, whose location and nightsCount are
 * both optional. fromJson reads the object once, keeps the last value seen for each known key and
 * skips all other keys. toJson writes both names in a fixed order through the same nested
 * adapters.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TravelTipNomadViaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TravelTipNomadVia>() {
  /**
   * Position in this list is the index selectName returns, which the when branches below match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "nightsCount")

  private val nullableLocationWithGpsAdapter: JsonAdapter<LocationWithGps?> =
      moshi.adapter(LocationWithGps::class.java, emptySet(), "location")

  private val nullableRangeAdapter: JsonAdapter<Range?> = moshi.adapter(Range::class.java,
      emptySet(), "nightsCount")

  public override fun fromJson(reader: JsonReader): TravelTipNomadVia? {
    val missingProperty: MutableSet<String> = mutableSetOf()
    var location: LocationWithGps? = null
    var nightsCount: Range? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The -1 branch covers keys not in options. Both the name and the value must be skipped to
      // keep the reader aligned on the next key.
      when (reader.selectName(options)) {
        0 -> {
          location = nullableLocationWithGpsAdapter.fromJson(reader)
        }
        1 -> {
          nightsCount = nullableRangeAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
    }
    // An empty object {} still produces a value, with both fields null.
    return TravelTipNomadVia(
        location = location,
        nightsCount = nightsCount
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: TravelTipNomadVia?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableLocationWithGpsAdapter.toJson(writer, value.location)
    writer.name("nightsCount")
    nullableRangeAdapter.toJson(writer, value.nightsCount)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TravelTipNomadVia)"
}
