/*
 * Converts AggregationFlightResponseSegment.Country to and from a JSON object with the optional
 * string keys "code" and "name". fromJson collects each known key into a local variable, skips any
 * other key, and builds the Country after the object closes. Both keys are read through one shared
 * nullable String adapter.
 */
package com.draviria.android.search.travelform.network.response.aggregationflights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AggregationFlightResponseSegment_CountryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AggregationFlightResponseSegment.Country>() {
  /**
   * selectName returns a key's position in this list, so 0 means code and 1 means name. Reordering
   * these keys means changing the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  /**
   * This adapter accepts JSON null, so a null or absent key leaves that field null instead of
   * failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  override fun toString(): String = "GeneratedJsonAdapter(${"AggregationFlightResponseSegment.Country"})"

  override fun fromJson(reader: JsonReader): AggregationFlightResponseSegment.Country {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops only the key, and skipValue then consumes its whole value, including
          // nested arrays or objects, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so the last one wins. Example:
    // {"code":"AA","x":[1],"code":"BB"} yields Country(code="BB", name=null).
    return AggregationFlightResponseSegment.Country(
        code = code,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: AggregationFlightResponseSegment.Country?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
