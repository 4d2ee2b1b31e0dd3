/*
 * Converts UserInfoResponse.Locale to and from a JSON object with one key, "currency", whose value
 * is passed to the Currency adapter that Moshi supplies. A missing key gives null, and if the key
 * repeats, the last value wins, as in the other object adapters.
 */
package com.draviria.android.account.network.model

import com.draviria.android.account.network.model.UserInfoResponse.Currency
import com.draviria.android.account.network.model.UserInfoResponse.Locale
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserInfoResponse_LocaleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Locale>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter<Currency?>(
            Currency::class.java, emptySet(), "currency")

    /**
     * Capacity 45 matches the result: 21 characters for the prefix, 23 for
     * "UserInfoResponse.Locale" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UserInfoResponse.Locale").append(')')
    }

    override fun fromJson(reader: JsonReader): Locale {
        var currency: Currency? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = nullableCurrencyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Locale(
            currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value: Locale?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        // Writing a Locale whose currency has code "EUR" yields {"currency":{"code":"EUR"}}, with
        // the inner object coming from the Currency adapter.
        nullableCurrencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
