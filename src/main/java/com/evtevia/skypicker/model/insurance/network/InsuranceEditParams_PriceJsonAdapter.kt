/*
 * Converts InsuranceEditParams.Price to and from a JSON object with two string fields, amount and
 * currency, through Moshi's String adapter. fromJson collects both values while reading, builds
 * the Price only after the object ends, and fails if either is null or missing; toJson writes
 * amount then currency.
 */
package com.evtevia.skypicker.model.insurance.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "FunctionName", "REDUNDANT_PROJECTION")
class InsuranceEditParams_PriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceEditParams.Price>() {
    /**
     * selectName returns each name's index here, 0 for amount and 1 for currency, and the branches
     * in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "amount")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("InsuranceEditParams.Price").append(')')
    }

    override fun fromJson(reader: JsonReader): InsuranceEditParams.Price {
        var amount: String? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once here rather than after the whole object is
                // read.
                0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws JsonDataException from missingProperty; a repeated key keeps its
        // last value, e.g. amounts "10" then "12" give "12".
        return InsuranceEditParams.Price(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InsuranceEditParams.Price?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
