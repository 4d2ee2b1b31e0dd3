/*
 * Reads and writes a single priority boarding item, mapping price_info to a Price through Moshi's
 * Price adapter and is_possible to a boolean. Both fields are required: fromJson rejects explicit
 * nulls as it reads and rejects missing keys after the object closes, and toJson always writes
 * both keys.
 */
package com.draviria.android.baggage.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriorityBoarding_PriorityBoardingItemJsonAdapter(moshi: Moshi) : JsonAdapter<PriorityBoarding.PriorityBoardingItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price_info", "is_possible")

  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPossible")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("PriorityBoarding.PriorityBoardingItem").append(')') }

  override fun fromJson(reader: JsonReader): PriorityBoarding.PriorityBoardingItem {
    var price: Price? = null
    var isPossible: Boolean? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws at once, reporting both the Kotlin property name
        // and the JSON name.
        0 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price_info", reader)
        1 -> isPossible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPossible",
            "is_possible", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run only after endObject, so a key appearing anywhere in the object
    // counts; for example, {"is_possible": true} fails with price_info reported missing.
    return PriorityBoarding.PriorityBoardingItem(
        price = price ?: throw Util.missingProperty("price", "price_info", reader),
        isPossible = isPossible ?: throw Util.missingProperty("isPossible", "is_possible", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PriorityBoarding.PriorityBoardingItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price_info")
    priceAdapter.toJson(writer, value.price)
    writer.name("is_possible")
    booleanAdapter.toJson(writer, value.isPossible)
    writer.endObject()
  }
}
