/*
 * Reads and writes one payment method entry: an object holding an enabled flag plus currency and
 * country string lists, all three required. fromJson fills nullable locals while scanning keys,
 * ignores unknown keys, and builds the PaymentMethod only after the object closes. toJson writes
 * the three keys in a fixed order.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentRemoteConfigResponse_PaymentsConfig_PaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod>() {
    /**
     * The index order must match the when branches: 0 is enabled, 1 is currencies and 2 is
     * countries.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "currencies", "countries")

    /**
     * The JSON key is enabled while the Kotlin property is isEnabled, so the errors below name
     * both.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    /**
     * Shared by currencies and countries; it decodes a JSON array of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet()
                    ,
                    "currencies")

    override fun toString(): String {
        return buildString(78) {
            append("GeneratedJsonAdapter(").append("PaymentRemoteConfigResponse.PaymentsConfig" +
                    ".PaymentMethod").append(')')
        }
    }

    /**
     * For example, {"enabled":true,"currencies":["EUR"],"extra":1} skips extra, then fails after
     * endObject with missingProperty for countries. Duplicate keys keep the last value.
     */
    override fun fromJson(reader: JsonReader): PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod {
        reader.beginObject()
        var isEnabled: Boolean? = null
        var currencies: List<String>? = null
        var countries: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isEnabled", "enabled", reader)
                1 -> currencies = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currencies", "currencies", reader)
                2 -> countries = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "countries", "countries", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty list is accepted; only an absent key or null fails.
        return PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod(
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader),
                currencies = currencies ?: throw Util.missingProperty("currencies", "currencies",
                        reader),
                countries = countries ?: throw Util.missingProperty("countries", "countries", reader)
        )
    }

    /**
     * The output always contains all three keys under the names in options, so a written object
     * reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("currencies")
        listOfStringAdapter.toJson(writer, value.currencies)
        writer.name("countries")
        listOfStringAdapter.toJson(writer, value.countries)
        writer.endObject()
    }
}
