/*
 * Converts a Discount to and from a JSON object with a single optional originalPrice number.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.android.search.travelform.network.response.FlightResponseSegment.Discount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlightResponseSegment_DiscountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Discount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("originalPrice")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "originalPrice")

  override fun toString(): String = "GeneratedJsonAdapter(FlightResponseSegment.Discount)"

  /**
   * Nothing here is required: {}, {"originalPrice":null} and an object with only unknown keys all
   * yield Discount(null). A repeated originalPrice keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): Discount {
    var originalPrice: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> originalPrice = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Discount(
        originalPrice
    )
  }

  /**
   * originalPrice is always written, as JSON null when it is null unless the writer drops null
   * values.
   */
  override fun toJson(writer: JsonWriter, value: Discount?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("originalPrice")
    nullableFloatAdapter.toJson(writer, value.originalPrice)
    writer.endObject()
  }
}
