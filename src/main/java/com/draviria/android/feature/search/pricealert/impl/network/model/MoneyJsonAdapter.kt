/*
 * Converts a Money to and from a JSON object with "amount" and "currency" keys, handing each value
 * to a nullable adapter obtained from the supplied Moshi. Reading accepts missing, null and
 * unknown keys, so either field can come back null. Writing puts amount first and currency second,
 * and a null Money is rejected.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MoneyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Money>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson: 0 is amount
     * and 1 is currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "amount")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): Money {
        val errors: Set<String?> = emptySet()
        var amount: String? = null
        var currency: Currency? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and does not consume it, so skipName
            // has to run before skipValue.
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one. A JSON null
                // or an absent key leaves the field null.
                0 -> amount = nullableStringAdapter.fromJson(reader)
                1 -> currency = nullableCurrencyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return Money(
            amount = amount,
            currency = currency,
        )
    }

    /**
     * A null Money throws instead of being written as JSON null. Callers that need null output
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Money?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.name("currency")
        nullableCurrencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Money)"
}
