/*
 * Reads and writes a Hotel as a JSON object with the keys price, currency and url. Reading starts
 * from Hotel's defaults and overwrites each known key it meets, skipping any other key. Writing
 * emits all three keys in that order.
 */
package com.draviria.android.search.hotel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Hotel>() {
  /**
   * The positions of these names are the 0, 1 and 2 that fromJson branches on, so reordering them
   * would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "currency", "url")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
      "price")

  /**
   * One adapter serves both currency and url, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * 27 is the exact length of the finished text: "GeneratedJsonAdapter(" is 21 characters, "Hotel"
   * is 5 and ")" is 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Hotel").append(')') }

  override fun fromJson(reader: JsonReader): Hotel {
    // Every property has a default, so an absent key keeps it; an explicit null fails the read.
    val defaults = Hotel()
    var price: Double = defaults.price
    var currency: String = defaults.currency
    var url: String = defaults.url
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the name's index in options, or -1 for any other name. A key that appears
      // twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input keeps Hotel()'s default, so {"price": 12.5} gives price 12.5
    // with the default currency and url.
    return Hotel(price, currency, url)
  }

  override fun toJson(writer: JsonWriter, value: Hotel?) {
    // A null Hotel is refused rather than written as a JSON null; wrapping the adapter with
    // nullSafe() is what allows nulls.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, defaults included, so reading the output back through
    // fromJson gives an equal Hotel.
    writer.beginObject()
    writer.name("price")
    doubleAdapter.toJson(writer, value.price)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
