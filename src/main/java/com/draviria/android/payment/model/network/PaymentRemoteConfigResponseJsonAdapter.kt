/*
 * Converts the top-level payment config JSON object to and from PaymentRemoteConfigResponse. The
 * nested payments and currencies objects go to adapters taken from the same Moshi instance.
 * Reading stores each sub-object as its key appears and builds the response only after the object
 * closes, so key order does not matter. Writing emits both keys in a fixed order.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRemoteConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentRemoteConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payments", "currencies")

  private val paymentsConfigAdapter: JsonAdapter<PaymentRemoteConfigResponse.PaymentsConfig> =
      moshi.adapter(PaymentRemoteConfigResponse.PaymentsConfig::class.java, emptySet(), "payments")

  private val currenciesAdapter: JsonAdapter<PaymentRemoteConfigResponse.Currencies> =
      moshi.adapter(PaymentRemoteConfigResponse.Currencies::class.java, emptySet(), "currencies")

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("PaymentRemoteConfigResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaymentRemoteConfigResponse {
    var payments: PaymentRemoteConfigResponse.PaymentsConfig? = null
    var currencies: PaymentRemoteConfigResponse.Currencies? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for payments and 1 for currencies, matching their order in options. Any
      // other name gives -1, and its name and value are discarded.
      when (reader.selectName(options)) {
        0 -> payments =  paymentsConfigAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payments", "payments", reader)
        1 -> currencies =  currenciesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currencies", "currencies", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required. A key present with JSON null has already thrown unexpectedNull
    // inside the loop, while an absent key throws missingProperty here. A repeated key keeps its
    // last value.
    return PaymentRemoteConfigResponse(
        payments = payments ?: throw Util.missingProperty("payments", "payments", reader),
        currencies = currencies ?: throw Util.missingProperty("currencies", "currencies", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentRemoteConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payments")
    paymentsConfigAdapter.toJson(writer, value.payments)
    writer.name("currencies")
    currenciesAdapter.toJson(writer, value.currencies)
    writer.endObject()
  }
}
