/*
 * Reads and writes BillingDetailsAddressInput as a flat JSON object with four required strings and
 * an optional state. fromJson matches keys by position in options, skips unknown keys, and throws
 * as soon as a required key holds JSON null. A required key that never appears is only reported
 * after endObject. toJson writes the five keys in declaration order. The other adapters in this
 * package use the same pattern for their nested address field.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BillingDetailsAddressInputJsonAdapter(moshi: Moshi) : JsonAdapter<BillingDetailsAddressInput>() {
    /**
     * The position of each name is the branch number used in fromJson: streetAddress is 0 and
     * state is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streetAddress", "city",
            "postalCode", "country", "state")

    /**
     * Reused for streetAddress, city, postalCode and country.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "streetAddress")

    /**
     * Its result is stored without a null check, so "state": null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "state")

    /**
     * 48 is the exact length of the result: 21 characters of prefix, 26 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BillingDetailsAddressInput").append(')')
    }

    override fun fromJson(reader: JsonReader): BillingDetailsAddressInput {
        var streetAddress: String? = null
        var city: String? = null
        var postalCode: String? = null
        var country: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // streetAddress was declared as non-nullable, make sure it's present
                    streetAddress = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("streetAddress", "streetAddress", reader)
                }
                1 -> {
                    // city was declared as non-nullable, make sure it's present
                    city = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("city", "city", reader)
                }
                2 -> {
                    // postalCode was declared as non-nullable, make sure it's present
                    postalCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("postalCode", "postalCode", reader)
                }
                // A null value throws right away, before later keys are read. For
                // {"streetAddress":"1 Main","city":"X","postalCode":"9","country":null}, reading
                // stops at country.
                3 -> {
                    // country was declared as non-nullable, make sure it's present
                    country = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("country", "country", reader)
                }
                4 -> state = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The checks below run in declaration order, so when several required keys are absent,
        // only the first one (streetAddress before city, and so on) is reported.
        reader.endObject()
        // streetAddress was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (streetAddress == null) {
            throw Util.missingProperty("streetAddress", "streetAddress", reader)
        }
        // city was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }
        // postalCode was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (postalCode == null) {
            throw Util.missingProperty("postalCode", "postalCode", reader)
        }
        // country was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (country == null) {
            throw Util.missingProperty("country", "country", reader)
        }
        return BillingDetailsAddressInput(streetAddress, city, postalCode, country, state)
    }

    override fun toJson(writer: JsonWriter, value: BillingDetailsAddressInput?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streetAddress")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        // state is written even when null; whether it appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
