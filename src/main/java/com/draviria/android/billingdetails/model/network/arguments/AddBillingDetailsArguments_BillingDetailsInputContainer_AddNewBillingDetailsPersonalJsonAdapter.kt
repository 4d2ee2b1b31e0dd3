/*
 * Converts a personal billing entry between JSON and
 * AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal. fromJson
 * reads keys in any order, ignores unknown ones, and fails if address, firstName or lastName is
 * null or absent, while taxId may be missing. toJson writes the same four keys in a fixed order
 * and delegates the nested address to the adapter Moshi returns for BillingDetailsAddressInput.
 * The adapters hold no per-call state, so one instance can be reused.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddBillingDetailsArguments_BillingDetailsInputContainer_AddNewBillingDetailsPersonalJsonAdapter(moshi: Moshi) : JsonAdapter<AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal>() {
    /**
     * Indices 0 to 3 in fromJson come from this order; reordering the names without reordering the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "firstName", "lastName",
            "taxId")

    private val billingDetailsAddressInputAdapter: JsonAdapter<BillingDetailsAddressInput> =
            moshi.adapter(BillingDetailsAddressInput::class.java, emptySet(), "address")

    /**
     * One adapter reads and writes both firstName and lastName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "taxId")

    /**
     * 106 is the exact length of the result: 21 characters of prefix, 84 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(106) {
        append("GeneratedJsonAdapter(").append("AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal").append(')')
    }

    override fun fromJson(reader: JsonReader): AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal {
        var address: BillingDetailsAddressInput? = null
        var firstName: String? = null
        var lastName: String? = null
        var taxId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // address was declared as non-nullable, make sure it's present
                    address = billingDetailsAddressInputAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("address", "address", reader)
                }
                1 -> {
                    // firstName was declared as non-nullable, make sure it's present
                    firstName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    // lastName was declared as non-nullable, make sure it's present
                    lastName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lastName", "lastName", reader)
                }
                // An explicit null and a missing key both leave taxId null, and no check follows
                // for it.
                3 -> taxId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the object first means unknown keys are skipped before a missing field is
        // reported. {"address":{…},"firstName":"A"} passes the address and firstName checks and
        // fails on lastName.
        reader.endObject()
        // address was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        // firstName was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", reader)
        }
        // lastName was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (lastName == null) {
            throw Util.missingProperty("lastName", "lastName", reader)
        }
        return AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal(address,
                firstName, lastName, taxId)
    }

    override fun toJson(writer: JsonWriter,
            value: AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal?) {
        // Moshi's nullSafe wrapper writes a JSON null itself and never calls this method with
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        billingDetailsAddressInputAdapter.toJson(writer, value.address)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("taxId")
        nullableStringAdapter.toJson(writer, value.taxId)
        writer.endObject()
    }
}
