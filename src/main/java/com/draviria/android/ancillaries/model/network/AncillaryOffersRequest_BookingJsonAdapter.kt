/*
 * Converts AncillaryOffersRequest.Booking to and from a JSON object whose single required key,
 * "prices", holds a Price handled by an adapter from Moshi. Reading accepts extra keys and skips
 * them, but fails on a null or absent "prices". Writing always emits exactly that one key.
 */
package com.draviria.android.ancillaries.model.network

import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest.Booking
import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AncillaryOffersRequest_BookingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Booking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prices")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, setOf(),
      "prices")

  public override fun toString(): String {
    // The 52 is the exact result length: 21 for the prefix, 30 for
    // "AncillaryOffersRequest.Booking" and 1 for the parenthesis.
    val sb = StringBuilder(52)
    sb.append("GeneratedJsonAdapter(").append("AncillaryOffersRequest.Booking").append(')')
    return sb.toString()
  }

  public override fun fromJson(reader: JsonReader): Booking {
    var prices: Price? = null
    reader.beginObject()
    // A repeated "prices" key is read again and replaces the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          prices = priceAdapter.fromJson(reader)
          // A JSON null for prices fails immediately rather than at the final check.
          if (prices == null) {
            throw Util.unexpectedNull("prices", "prices", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check catches the case where the key never appeared at all.
    if (prices == null) {
      throw Util.missingProperty("prices", "prices", reader)
    }
    return Booking(
        prices = prices
    )
  }

  public override fun toJson(writer: JsonWriter, value: Booking?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prices")
    priceAdapter.toJson(writer, value.prices)
    writer.endObject()
  }
}
