/*
 * Converts Fee to and from a JSON object, mapping the keys currency, required and taxIncluded onto
 * currencyCode, isRequired and hasTaxIncluded, and every other key onto the property of the same
 * name. fromJson reads keys in any order and builds a Fee only after the object closes. toJson
 * writes all six keys back in a fixed order. Both directions share three delegate adapters, which
 * are taken from the Moshi instance once, at construction.
 */
package com.draviria.android.search.cars.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeeJsonAdapter(moshi: Moshi) : JsonAdapter<Fee>() {
    /**
     * The position of each name here is the branch number in fromJson, so 0 is feeTypeString and 5
     * is taxIncluded. Reordering these names without renumbering the branches would put values
     * into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("feeTypeString", "maxAmount", "minAmount", "currency", "required", "taxIncluded")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feeTypeString")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "maxAmount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRequired")

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Fee").append(')')
    }

    override fun fromJson(reader: JsonReader): Fee {
        reader.beginObject()
        // Each local stays null until its key is read, so the end of the method can tell a key
        // that never appeared.
        var feeTypeString: String? = null
        var maxAmount: Double? = null
        var minAmount: Double? = null
        var currencyCode: String? = null
        var isRequired: Boolean? = null
        var hasTaxIncluded: Boolean? = null

        while (reader.hasNext()) {
            // If a key appears twice, its later value replaces the earlier one. A JSON null for
            // any known key throws here instead of being stored.
            when (reader.selectName(options)) {
                0 -> feeTypeString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeTypeString", "feeTypeString", reader)
                1 -> maxAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAmount", "maxAmount", reader)
                2 -> minAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAmount", "minAmount", reader)
                3 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currency", reader)
                4 -> isRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRequired", "required", reader)
                5 -> hasTaxIncluded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasTaxIncluded", "taxIncluded", reader)
                -1 -> {
                    // selectName returns -1 for a key that is not in the table. Its name and its
                    // whole value, even a nested object, are skipped so reading goes on with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If any of the six keys is absent, this throws with both the property and its JSON key,
        // for example currencyCode and currency.
        return Fee(
            feeTypeString = feeTypeString ?: throw Util.missingProperty("feeTypeString", "feeTypeString", reader),
            maxAmount = maxAmount ?: throw Util.missingProperty("maxAmount", "maxAmount", reader),
            minAmount = minAmount ?: throw Util.missingProperty("minAmount", "minAmount", reader),
            currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency", reader),
            isRequired = isRequired ?: throw Util.missingProperty("isRequired", "required", reader),
            hasTaxIncluded = hasTaxIncluded ?: throw Util.missingProperty("hasTaxIncluded", "taxIncluded", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Fee?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These names must match the options table so that toJson output reads back through
        // fromJson to an equal Fee.
        writer.name("feeTypeString")
        stringAdapter.toJson(writer, value.feeTypeString)
        writer.name("maxAmount")
        doubleAdapter.toJson(writer, value.maxAmount)
        writer.name("minAmount")
        doubleAdapter.toJson(writer, value.minAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("required")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.name("taxIncluded")
        booleanAdapter.toJson(writer, value.hasTaxIncluded)
        writer.endObject()
    }
}
