/*
 * Streams CurrenciesResponse.Currencies to and from JSON, mapping supported_currencies and
 * enabled_currencies onto list fields. It uses list adapters built from the Moshi instance with
 * Types.newParameterizedType. fromJson picks keys by option index, drops unknown keys and requires
 * both lists to be present; toJson writes the two keys in a fixed order.
 */
package com.draviria.android.core.currency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class CurrenciesResponse_CurrenciesJsonAdapter(moshi: Moshi) :
        JsonAdapter<CurrenciesResponse.Currencies>() {
    /**
     * selectName returns 0 for supported_currencies and 1 for enabled_currencies, matching the
     * when branches below, so reordering this list would swap which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("supported_currencies",
            "enabled_currencies")

    /**
     * The parameterized List<Currency> type lets Moshi build a list adapter that reads each array
     * element with whatever Currency adapter it resolves.
     */
    private val listOfCurrencyAdapter:
            JsonAdapter<List<CurrenciesResponse.Currencies.Currency>> =
            moshi.adapter<List<CurrenciesResponse.Currencies.Currency>>(Types.newParameterizedType(
                    List::class.java, CurrenciesResponse.Currencies.Currency::class.java),
                    emptySet(), "supportedCurrencies")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "enabledCurrencies")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CurrenciesResponse.Currencies").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrenciesResponse.Currencies {
        var supportedCurrencies: List<CurrenciesResponse.Currencies.Currency>? = null
        var enabledCurrencies: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    supportedCurrencies = listOfCurrencyAdapter.fromJson(reader)
                    // A JSON null here throws instead of being stored, since the field is
                    // non-null; an empty array yields an empty list and passes.
                    if (supportedCurrencies == null) {
                        throw Util.unexpectedNull("supportedCurrencies", "supported_currencies", reader)
                    }
                }
                1 -> {
                    enabledCurrencies = listOfStringAdapter.fromJson(reader)
                    if (enabledCurrencies == null) {
                        throw Util.unexpectedNull("enabledCurrencies", "enabled_currencies", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For an unknown key, such as a third field in the payload, both the name and
                    // the value are skipped, so the loop stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked here. For input that holds only supported_currencies, the
        // enabledCurrencies check throws missingProperty after endObject has already consumed the
        // object.
        return CurrenciesResponse.Currencies(
                supportedCurrencies = supportedCurrencies
                        ?: throw Util.missingProperty("supportedCurrencies", "supported_currencies",
                                reader),
                enabledCurrencies = enabledCurrencies
                        ?: throw Util.missingProperty("enabledCurrencies", "enabled_currencies", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrenciesResponse.Currencies?) {
        Objects.requireNonNull(value, { "value was null! Wrap in .nullSafe() to write nullable values." })
        writer.beginObject()
        writer.name("supported_currencies")
        listOfCurrencyAdapter.toJson(writer, value!!.supportedCurrencies)
        writer.name("enabled_currencies")
        listOfStringAdapter.toJson(writer, value.enabledCurrencies)
        writer.endObject()
    }
}
