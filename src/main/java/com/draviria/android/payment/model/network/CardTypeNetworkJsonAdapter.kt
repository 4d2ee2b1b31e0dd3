/*
 * Converts card-type JSON objects to CardTypeNetwork values and back with Moshi, reading keys such
 * as "cvv_length" into differently named properties. Each field gets its own delegate adapter from
 * the Moshi instance at construction. fromJson collects values into locals while scanning the
 * object and then builds the result, and toJson writes the same six keys in a fixed order.
 * "enabled" and "name" are required and non-null; the other four may be absent or null.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardTypeNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<CardTypeNetwork>() {

    /**
     * The index of each key here is what selectName returns, so the order must stay aligned with
     * the when branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "cvv_length", "currencies", "mask", "name", "length")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isEnabled")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "securityCodeLength")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "currencies")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "mask")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "length")

    override fun toString(): String = "GeneratedJsonAdapter(CardTypeNetwork)"

    override fun fromJson(reader: JsonReader): CardTypeNetwork {
        reader.beginObject()
        var isEnabled: Boolean? = null
        var securityCodeLength: Int? = null
        var currencies: List<String>? = null
        var mask: String? = null
        var name: String? = null
        var length: List<Int>? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value; unmatched
        // keys yield -1 and are skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "enabled" fails at once with an error naming both the property
                // and the JSON key, while the nullable fields simply keep the null.
                0 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                    "enabled", reader)
                1 -> securityCodeLength = nullableIntAdapter.fromJson(reader)
                2 -> currencies = nullableListOfStringAdapter.fromJson(reader)
                3 -> mask = nullableStringAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                5 -> length = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are only detected here, after the whole object is read; for
        // example {"name":"x"} parses fully and then throws for the absent "enabled".
        return CardTypeNetwork(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "enabled", reader),
            securityCodeLength = securityCodeLength,
            currencies = currencies,
            mask = mask,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            length = length
        )
    }

    /**
     * A null value cannot be written directly, so callers that need nulls wrap this adapter with
     * nullSafe(). Optional fields are still handed to their adapters when they are null.
     */
    override fun toJson(writer: JsonWriter, value: CardTypeNetwork?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("cvv_length")
        nullableIntAdapter.toJson(writer, value.securityCodeLength)
        writer.name("currencies")
        nullableListOfStringAdapter.toJson(writer, value.currencies)
        writer.name("mask")
        nullableStringAdapter.toJson(writer, value.mask)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("length")
        nullableListOfIntAdapter.toJson(writer, value.length)
        writer.endObject()
    }
}
