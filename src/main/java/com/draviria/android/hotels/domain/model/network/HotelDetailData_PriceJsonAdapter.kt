/*
 * Reads and writes a Price as a JSON object with a numeric "amount" and a string "currency".
 * "amount" goes through Moshi's adapter for primitive double, and "currency" goes through the
 * String adapter. Both keys are required and must be non-null, and other keys are skipped. Output
 * always lists amount before currency.
 */
package com.draviria.android.hotels.domain.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HotelDetailData_PriceJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotelDetailData.Price>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  /**
   * This adapter is requested for the primitive double type, the same type the Price value is
   * built with.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  public override fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(").append("HotelDetailData.Price").append(')') }

  public override fun fromJson(reader: JsonReader): HotelDetailData.Price {
    // The local is a nullable Double, so a missing amount stays null and is caught at construction
    // instead of silently becoming 0.0.
    var amount: Double? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        1 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotelDetailData.Price(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: HotelDetailData.Price?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    // The amount passes through the double adapter, so it is written as a JSON number.
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
