/*
 * Converts InsuranceEditParams to and from JSON with Moshi. Each of the three properties is
 * handled by a nested adapter taken from the Moshi instance at construction. Reading matches each
 * key against a fixed name table and records which keys appeared. It then builds the object with
 * the no-argument constructor and overwrites only those properties. Writing emits the three names
 * in a fixed order.
 */
package com.evtevia.skypicker.model.insurance.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InsuranceEditParamsJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceEditParams>() {
    /**
     * selectName returns index 0, 1 or 2 in this order, so the branches in fromJson must follow
     * the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("insurances", "payment", "refund")

    private val nullableArrayOfInsuranceInformationAdapter: JsonAdapter<Array<InsuranceEditParams.InsuranceInformation>?> =
            moshi.adapter(
                    Types.arrayOf(InsuranceEditParams.InsuranceInformation::class.java), emptySet(), "insurances")

    private val nullablePaymentInformationAdapter: JsonAdapter<InsuranceEditParams.PaymentInformation?> =
            moshi.adapter(InsuranceEditParams.PaymentInformation::class.java, emptySet(),
                    "payment")

    private val nullablePriceAdapter: JsonAdapter<InsuranceEditParams.Price?> =
            moshi.adapter(InsuranceEditParams.Price::class.java, emptySet(),
                    "refund")

    override fun toString(): String = StringBuilder(41)
            .append("GeneratedJsonAdapter(").append("InsuranceEditParams").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): InsuranceEditParams {
        reader.beginObject()
        var insurances: Array<InsuranceEditParams.InsuranceInformation>? = null
        var payment: InsuranceEditParams.PaymentInformation? = null
        var refund: InsuranceEditParams.Price? = null
        var insurances_set = 0
        var payment_set = 0
        var refund_set = 0
        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    insurances = nullableArrayOfInsuranceInformationAdapter.fromJson(reader)
                    insurances_set = 1
                }
                1 -> {
                    payment = nullablePaymentInformationAdapter.fromJson(reader)
                    payment_set = 1
                }
                2 -> {
                    refund = nullablePriceAdapter.fromJson(reader)
                    refund_set = 1
                }
            }
        }
        reader.endObject()
        val result = InsuranceEditParams()
        // The _set flags tell an explicit null from an absent key. {"refund": null} sets
        // refund_set to 1 and stores null, while a missing refund keeps whatever the constructor
        // assigned.
        result!!.insurances = if (insurances_set == 0) result.insurances else insurances
        result.payment = if (payment_set == 0) result.payment else payment
        result.refund = if (refund_set == 0) result.refund else refund
        return result!!
    }

    /**
     * Null properties are still handed to the nested adapters, which write JSON null. Whether that
     * name/null pair reaches the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: InsuranceEditParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insurances")
        nullableArrayOfInsuranceInformationAdapter.toJson(writer, value.insurances)
        writer.name("payment")
        nullablePaymentInformationAdapter.toJson(writer, value.payment)
        writer.name("refund")
        nullablePriceAdapter.toJson(writer, value.refund)
        writer.endObject()
    }
}
