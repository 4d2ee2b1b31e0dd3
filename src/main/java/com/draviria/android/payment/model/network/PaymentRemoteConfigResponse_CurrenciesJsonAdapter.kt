/*
 * Converts a currencies object holding one string list, enabled_currencies, to and from
 * Currencies. Reading skips any other key and requires this one. Writing emits only that key.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentRemoteConfigResponse_CurrenciesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentRemoteConfigResponse.Currencies>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled_currencies")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "enabledCurrencies")

  /**
   * Capacity 60 is the exact result length: 21 characters of prefix, 38 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("PaymentRemoteConfigResponse.Currencies").append(')') }

  /**
   * A JSON null list throws unexpectedNull at once. An absent key throws missingProperty after the
   * object closes. A repeated key keeps the last list read.
   */
  override fun fromJson(reader: JsonReader): PaymentRemoteConfigResponse.Currencies {
    var enabledCurrencies: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabledCurrencies =  listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enabledCurrencies", "enabled_currencies", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentRemoteConfigResponse.Currencies(
        enabledCurrencies = enabledCurrencies ?: throw Util.missingProperty("enabledCurrencies",
            "enabled_currencies", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentRemoteConfigResponse.Currencies?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled_currencies")
    listOfStringAdapter.toJson(writer, value.enabledCurrencies)
    writer.endObject()
  }
}
