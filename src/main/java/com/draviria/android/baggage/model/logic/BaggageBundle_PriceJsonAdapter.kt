/*
 * Converts a BaggageBundle.Price to and from a JSON object holding four numeric fields, all read
 * and written through one shared Double adapter from the supplied Moshi instance. Every field is
 * required: reading fails if any field is missing or null, and writing always emits all four in a
 * fixed order.
 */
package com.draviria.android.baggage.model.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BaggageBundle_PriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaggageBundle.Price>() {
    /**
     * Each name's position is the branch number selectName yields in fromJson, so the list order
     * must match the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("amount", "basePrice", "serviceFlatPrice", "servicePrice")

    /**
     * One adapter serves all four fields because they share the Double type.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "amount")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BaggageBundle.Price").append(')') }

    /**
     * Collects the four values into nullable locals and skips unknown keys. A repeated key keeps
     * its last value, and a JSON null throws at once rather than being treated as missing.
     */
    public override fun fromJson(reader: JsonReader): BaggageBundle.Price {
        var amount: Double? = null
        var basePrice: Double? = null
        var serviceFlatPrice: Double? = null
        var servicePrice: Double? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                            "amount", reader)

                }
                1 -> {
                    basePrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basePrice",
                            "basePrice", reader)

                }
                2 -> {
                    serviceFlatPrice = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("serviceFlatPrice", "serviceFlatPrice", reader)

                }
                3 -> {
                    servicePrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("servicePrice",
                            "servicePrice", reader)

                }
            }
        }
        reader.endObject()
        // No property has a default, so the constructor is called directly with named arguments
        // and no mask. The missing values are checked in declaration order, and the first one
        // found missing throws.
        return BaggageBundle.Price(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            basePrice = basePrice ?: throw Util.missingProperty("basePrice", "basePrice", reader),
            serviceFlatPrice = serviceFlatPrice ?: throw
            Util.missingProperty("serviceFlatPrice", "serviceFlatPrice", reader),
            servicePrice = servicePrice ?: throw Util.missingProperty("servicePrice",
                    "servicePrice", reader)
        )
    }

    /**
     * A null price is rejected, and each field is written as a JSON number in the same order as
     * the options list.
     */
    public override fun toJson(writer: JsonWriter, value: BaggageBundle.Price?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("basePrice")
        doubleAdapter.toJson(writer, value.basePrice)
        writer.name("serviceFlatPrice")
        doubleAdapter.toJson(writer, value.serviceFlatPrice)
        writer.name("servicePrice")
        doubleAdapter.toJson(writer, value.servicePrice)
        writer.endObject()
    }
}
