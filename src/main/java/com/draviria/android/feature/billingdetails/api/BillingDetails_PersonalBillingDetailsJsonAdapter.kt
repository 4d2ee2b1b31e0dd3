/*
 * Converts BillingDetails.PersonalBillingDetails to and from a JSON object with five required
 * fields, using the Moshi JsonAdapter contract. The String and Address adapters are looked up once
 * from the Moshi instance when the adapter is built. fromJson matches each key against a prebuilt
 * options table and decodes the value with the right adapter. It records a message for every null
 * or missing field and then throws a single JsonDataException that lists them all. toJson writes
 * the same five fields back in a fixed order.
 */
package com.draviria.android.feature.billingdetails.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

@Suppress(
    "RedundantVisibilityModifier",
    "USELESS_CAST",
    "ktlint:standard:max-line-length",
    "ktlint:standard:property-naming"
)
class BillingDetails_PersonalBillingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingDetails.PersonalBillingDetails>() {
    public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("BillingDetails.PersonalBillingDetails").append(')') }

    /**
     * The order of these names sets the indices 0 to 4 that fromJson's when-branches depend on, so
     * reordering one means reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "taxId", "address")

    /**
     * One String adapter decodes and encodes all four string fields: id, firstName, lastName and
     * taxId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val addressAdapter: JsonAdapter<BillingDetails.Address> = moshi.adapter(BillingDetails.Address::class.java, emptySet(), "address")

    public override fun fromJson(reader: JsonReader): BillingDetails.PersonalBillingDetails {
        // All problems are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var taxId: String? = null
        var address: BillingDetails.Address? = null
        // Each flag records that its key was present but held null, so the missing-property check
        // after the loop doesn't add a second message for the same field.
        var idFlag = false
        var firstNameFlag = false
        var lastNameFlag = false
        var taxIdFlag = false
        var addressFlag = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; JSON key order doesn't matter.
            val index = reader.selectName(options)
            if (index != -1) {
                when(index) {
                    0 -> {
                        // If a key appears twice, the later non-null value overwrites the earlier
                        // one.
                        val tmp = stringAdapter.fromJson(reader)
                        if (tmp == null) {
                            errors = errors + Util.unexpectedNull("id", "id", reader).message
                            idFlag = true
                        } else {
                            id = tmp
                        }
                    }
                    1 -> {
                        val tmp = stringAdapter.fromJson(reader)
                        if (tmp == null) {
                            errors = errors + Util.unexpectedNull("firstName", "firstName", reader).message
                            firstNameFlag = true
                        } else {
                            firstName = tmp
                        }
                    }
                    2 -> {
                        val tmp = stringAdapter.fromJson(reader)
                        if (tmp == null) {
                            errors = errors + Util.unexpectedNull("lastName", "lastName", reader).message
                            lastNameFlag = true
                        } else {
                            lastName = tmp
                        }
                    }
                    3 -> {
                        val tmp = stringAdapter.fromJson(reader)
                        if (tmp == null) {
                            errors = errors + Util.unexpectedNull("taxId", "taxId", reader).message
                            taxIdFlag = true
                        } else {
                            taxId = tmp
                        }
                    }
                    4 -> {
                        val tmp = addressAdapter.fromJson(reader)
                        if (tmp == null) {
                            errors = errors + Util.unexpectedNull("address", "address", reader).message
                            addressFlag = true
                        } else {
                            address = tmp
                        }
                    }
                }
            } else {
                // An unknown key's name and value are both skipped, which keeps the reader in step
                // for the next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // For example, {"id":null,...} yields only the unexpected-null message for id, while a
        // body with no "id" key at all yields the missing-property message instead.
        if (!idFlag && id == null) errors = errors + Util.missingProperty("id", "id", reader).message
        if (!firstNameFlag && firstName == null) errors = errors + Util.missingProperty("firstName", "firstName", reader).message
        if (!lastNameFlag && lastName == null) errors = errors + Util.missingProperty("lastName", "lastName", reader).message
        if (!taxIdFlag && taxId == null) errors = errors + Util.missingProperty("taxId", "taxId", reader).message
        if (!addressFlag && address == null) errors = errors + Util.missingProperty("address", "address", reader).message
        if (errors.isNotEmpty()) {
            // All collected messages are joined with newlines, so one exception reports every bad
            // field at once.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Execution gets here only when no message was recorded, which means every field was
        // assigned a non-null value and the !! assertions hold.
        return BillingDetails.PersonalBillingDetails(id = id!!, firstName = firstName!!,
            lastName = lastName!!, taxId = taxId!!, address = address!!)
    }

    public override fun toJson(writer: JsonWriter, value: BillingDetails.PersonalBillingDetails?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in the same order as the options table.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("taxId")
        stringAdapter.toJson(writer, value.taxId)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
