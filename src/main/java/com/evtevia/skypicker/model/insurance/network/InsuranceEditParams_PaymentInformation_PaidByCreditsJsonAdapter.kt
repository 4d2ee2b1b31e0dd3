/*
 * Reads and writes InsuranceEditParams.PaymentInformation.PaidByCredits as a JSON object with a
 * single required "price" key. The Price adapter decodes and encodes that key. Unknown keys are
 * skipped. The object is built only after its closing brace has been read.
 */
package com.evtevia.skypicker.model.insurance.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "FunctionName", "REDUNDANT_PROJECTION")
class InsuranceEditParams_PaymentInformation_PaidByCreditsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceEditParams.PaymentInformation.PaidByCredits>() {
    /**
     * Option index 0 is the only branch in fromJson besides -1 for unknown names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price")

    private val priceAdapter: JsonAdapter<InsuranceEditParams.Price> =
            moshi.adapter(InsuranceEditParams.Price::class.java, emptySet(), "price")

    override fun toString(): String {
        return buildString(74) {
            append("GeneratedJsonAdapter(").append("InsuranceEditParams.PaymentInformation.PaidByCredits").append(')')
        }
    }

    override fun fromJson(reader: JsonReader):
            InsuranceEditParams.PaymentInformation.PaidByCredits {
        var price: InsuranceEditParams.Price? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "price": null fails here instead of leaving the field unset.
                    price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                            "price", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned even when the
                    // ignored value is a nested structure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "price", for example {}, ends the loop with price still null and
        // throws here.
        return InsuranceEditParams.PaymentInformation.PaidByCredits(
                price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: InsuranceEditParams.PaymentInformation.PaidByCredits?) {
        // No null is ever written, so a null value must be handled by a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
