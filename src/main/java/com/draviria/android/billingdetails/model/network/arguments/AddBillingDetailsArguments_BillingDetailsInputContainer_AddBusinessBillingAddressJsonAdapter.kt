/*
 * Converts a business billing address between JSON and
 * AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress using Moshi's
 * streaming reader and writer. Reading walks the object's keys once, keeps each value in a
 * nullable local, and builds the object only after every required key has been seen. The nested
 * address object goes to the adapter Moshi supplies for BillingDetailsAddressInput, so errors
 * inside it are raised there. The field adapters are looked up once in the constructor and reused
 * on every call.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddBillingDetailsArguments_BillingDetailsInputContainer_AddBusinessBillingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress>() {
    /**
     * selectName returns a key's position in this list, so this order must match the branches 0 to
     * 3 in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "companyId", "companyName",
            "taxId")

    private val billingDetailsAddressInputAdapter: JsonAdapter<BillingDetailsAddressInput> =
            moshi.adapter(BillingDetailsAddressInput::class.java, emptySet(), "address")

    /**
     * Shared by companyId and companyName; fromJson treats a null result from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "companyId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "taxId")

    /**
     * 103 is the exact length of the result: 21 characters of prefix, 81 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(103) {
        append("GeneratedJsonAdapter(").append("AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress").append(')')
    }

    override fun fromJson(reader: JsonReader): AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress {
        // A local stays null until its key is read, which lets the checks after endObject detect a
        // missing key; a repeated key overwrites the earlier value.
        var address: BillingDetailsAddressInput? = null
        var companyId: String? = null
        var companyName: String? = null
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
                    // companyId was declared as non-nullable, make sure it's present
                    companyId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyId", "companyId", reader)
                }
                2 -> {
                    // companyName was declared as non-nullable, make sure it's present
                    companyName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyName", "companyName", reader)
                }
                3 -> taxId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-key checks run only after the whole object has been consumed. For
        // {"companyId":"c1","companyName":"X","extra":1}, "extra" is skipped and then the missing
        // address is reported.
        reader.endObject()
        // address was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        // companyId was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (companyId == null) {
            throw Util.missingProperty("companyId", "companyId", reader)
        }
        // companyName was declared as non-nullable, make sure it's present
        @Suppress("SENSELESS_COMPARISON")
        if (companyName == null) {
            throw Util.missingProperty("companyName", "companyName", reader)
        }
        return AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress(address,
                companyId, companyName, taxId)
    }

    override fun toJson(writer: JsonWriter,
            value: AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        billingDetailsAddressInputAdapter.toJson(writer, value.address)
        writer.name("companyId")
        stringAdapter.toJson(writer, value.companyId)
        writer.name("companyName")
        stringAdapter.toJson(writer, value.companyName)
        // taxId is always passed to the writer, even when null; whether a null taxId shows up in
        // the output depends on the writer's serializeNulls setting.
        writer.name("taxId")
        nullableStringAdapter.toJson(writer, value.taxId)
        writer.endObject()
    }
}
