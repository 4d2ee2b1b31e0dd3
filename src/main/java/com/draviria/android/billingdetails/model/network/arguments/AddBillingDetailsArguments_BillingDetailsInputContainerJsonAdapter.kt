/*
 * Converts the personal/business container to and from JSON. Each half goes through its own
 * nullable adapter obtained from Moshi. Reading accepts null or absent values for either key and
 * does not require exactly one of them to be set. Writing always names both keys in the same
 * order, regardless of which member is filled.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class AddBillingDetailsArguments_BillingDetailsInputContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddBillingDetailsArguments.BillingDetailsInputContainer>() {
    /**
     * Index 0 selects personal and index 1 selects business in fromJson; other keys return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personal", "business")
    /**
     * These adapters are requested with nullable element types, which lets fromJson store a JSON
     * null directly without throwing.
     */
    private val nullableAddNewBillingDetailsPersonalAdapter:
        JsonAdapter<AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal?> =
            moshi.adapter<AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal?>(
                AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal::class.java,
                emptySet(), "personal")
    private val nullableAddBusinessBillingAddressAdapter:
        JsonAdapter<AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress?> =
            moshi.adapter<AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress?>(
                AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress::class.java,
                emptySet(), "business")

    /**
     * 77 matches the result length: 21 for the prefix, 55 for the nested type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(77) {
        append("GeneratedJsonAdapter(").append("AddBillingDetailsArguments.BillingDetailsInputContainer").append(')')
    }

    override fun fromJson(reader: JsonReader):
            AddBillingDetailsArguments.BillingDetailsInputContainer {
        var personal: AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal?
            = null
        var business: AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress?
            = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the other adapters, there is no null check here, so {"personal": null}
                // and an object missing the key both leave personal null.
                0 -> personal = nullableAddNewBillingDetailsPersonalAdapter.fromJson(reader)
                1 -> business = nullableAddBusinessBillingAddressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name first, then value, keeping the reader
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both members may come back null, or both set. No one-of rule is enforced on read.
        return AddBillingDetailsArguments.BillingDetailsInputContainer(
            personal = personal,
            business = business
        )
    }

    override fun toJson(writer: JsonWriter,
            value: AddBillingDetailsArguments.BillingDetailsInputContainer?) {
        if (value == null) {
            // Only the container itself must be non-null; its members may be null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written even when the factory left one member null; that null member is
        // passed to its nullable adapter as is.
        writer.name("personal")
        nullableAddNewBillingDetailsPersonalAdapter.toJson(writer, value.personal)
        writer.name("business")
        nullableAddBusinessBillingAddressAdapter.toJson(writer, value.business)
        writer.endObject()
    }
}
