/*
 * Converts a card payment record between JSON and
 * InsuranceEditParams.PaymentInformation.PaidByCard using Moshi. fromJson matches each key by its
 * index in the options table and hands the value to the string or Price adapter. toJson writes
 * "gate" and then "price". Both keys must be present and non-null. Any other key is read past and
 * dropped.
 */
package com.evtevia.skypicker.model.insurance.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "FunctionName", "REDUNDANT_PROJECTION")
class InsuranceEditParams_PaymentInformation_PaidByCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceEditParams.PaymentInformation.PaidByCard>() {
    /**
     * Indexes 0 and 1 here are the branch numbers in fromJson, so adding or reordering names means
     * changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gate",
            "price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "gate")

    private val priceAdapter: JsonAdapter<InsuranceEditParams.Price> =
            moshi.adapter(InsuranceEditParams.Price::class.java, emptySet(), "price")

    override fun toString(): String {
        return buildString(71) {
            append("GeneratedJsonAdapter(").append("InsuranceEditParams.PaymentInformation.PaidByCard").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InsuranceEditParams.PaymentInformation.PaidByCard {
        var gate: String? = null
        var price: InsuranceEditParams.Price? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once. A key that is absent fails only after
                    // the whole object has been read.
                    gate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gate",
                            "gate", reader)
                }
                1 -> {
                    price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                            "price", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, nested objects and arrays included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null here means its key never appeared, and missingProperty
        // reports it together with the reader's path.
        return InsuranceEditParams.PaymentInformation.PaidByCard(
                gate = gate ?: throw Util.missingProperty("gate", "gate", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: InsuranceEditParams.PaymentInformation.PaidByCard?) {
        // Null input is refused here. Callers who need null written as JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gate")
        stringAdapter.toJson(writer, value.gate)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
