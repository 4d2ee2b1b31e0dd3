/*
 * Reads and writes Money as a four-key JSON object, using one shared String adapter for the three
 * text amounts and a Currency adapter for the last key. Since every property is nullable, there is
 * no mask or error collection: absent keys and JSON nulls both become null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class MoneyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Money>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "priceBeforeDiscount",
      "roundedAmount", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  public override fun fromJson(reader: JsonReader): Money? {
    var amount: String? = null
    var priceBeforeDiscount: String? = null
    var roundedAmount: String? = null
    var currency: Currency? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> amount = stringAdapter.fromJson(reader)
        1 -> priceBeforeDiscount = stringAdapter.fromJson(reader)
        2 -> roundedAmount = stringAdapter.fromJson(reader)
        3 -> currency = currencyAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Always builds Money directly, since no parameter needs a default.
    return Money(
        amount = amount,
        priceBeforeDiscount = priceBeforeDiscount,
        roundedAmount = roundedAmount,
        currency = currency
    )
  }

  /**
   * Writes all four keys in a fixed order and rejects a null Money with
   * KotlinNullPointerException.
   */
  public override fun toJson(writer: JsonWriter, value: Money?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("priceBeforeDiscount")
    stringAdapter.toJson(writer, value.priceBeforeDiscount)
    writer.name("roundedAmount")
    stringAdapter.toJson(writer, value.roundedAmount)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  /**
   * Returns a fixed label for this adapter; 34 is only an initial buffer size.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Money").append(')') }
}
