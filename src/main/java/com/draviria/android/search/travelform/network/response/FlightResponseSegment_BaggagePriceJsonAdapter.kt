/*
 * Converts a BaggagePrice to and from a JSON object holding a tier string and a price number. Both
 * keys must be present and non-null. Unknown keys are skipped, and the constructor is called
 * directly with no default handling.
 */
package com.draviria.android.search.travelform.network.response

import com.draviria.android.search.travelform.network.response.FlightResponseSegment.BaggagePrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlightResponseSegment_BaggagePriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaggagePrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tier", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tier")

  /**
   * The primitive float type is requested, unlike the boxed Float used for other prices, so this
   * adapter expects a JSON number rather than allowing null.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(FlightResponseSegment.BaggagePrice)"

  override fun fromJson(reader: JsonReader): BaggagePrice {
    var tier: String? = null
    var price: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for tier or price fails inside this loop. A key that never appears fails only
      // after endObject, through missingProperty; for example {"tier":"x"} throws for price.
      when (reader.selectName(options)) {
        0 -> {
          tier = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tier", "tier", reader)
        }
        1 -> {
          price = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("price", "price", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaggagePrice(
        tier ?: throw Util.missingProperty("tier", "tier", reader),
        price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BaggagePrice?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tier")
    stringAdapter.toJson(writer, value.tier)
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
