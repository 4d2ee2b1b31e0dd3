/*
 * Reads and writes a CheckInPassenger.AirportFee as a JSON object with "amount" and "currency"
 * keys. fromJson takes the keys in any order and fills local nullables through the two delegate
 * adapters. It skips unknown keys and builds the fee only after the object is closed. toJson
 * always writes both keys in a fixed order.
 */
package com.draviria.android.managemybooking.model.checkin.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInPassenger_AirportFeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInPassenger.AirportFee>() {
  /**
   * The index order here is what selectName returns: 0 for amount, 1 for currency, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "currency")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CheckInPassenger.AirportFee").append(')') }

  override fun fromJson(reader: JsonReader): CheckInPassenger.AirportFee {
    var amount: Double? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws at once, and a key that never appears throws after
        // endObject, because the fee has no fallback values.
        0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckInPassenger.AirportFee(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckInPassenger.AirportFee?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
