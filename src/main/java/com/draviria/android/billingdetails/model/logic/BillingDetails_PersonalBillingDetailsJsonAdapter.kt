/*
 * Converts PersonalBillingDetails to and from a JSON object with the keys id, firstName, lastName,
 * taxId and address, using Moshi. fromJson reads each key into a local nullable variable, then
 * builds the object only when all five are present. Null values and missing keys both throw.
 * toJson writes the same five keys in a fixed order. The four strings go through stringAdapter and
 * the nested address goes through addressAdapter, both taken from the Moshi instance given to the
 * constructor.
 */
package com.draviria.android.billingdetails.model.logic

import com.draviria.android.billingdetails.model.logic.BillingDetails.Address
import com.draviria.android.billingdetails.model.logic.BillingDetails.PersonalBillingDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("MagicNumber", "SpreadOperator")
class BillingDetails_PersonalBillingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalBillingDetails>() {
    /**
     * selectName returns the position of a key in this list, so 0 to 4 select the branches in
     * fromJson. Reordering these names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "taxId", "address")

    /**
     * This one adapter also reads and writes firstName, lastName and taxId, not only id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "id")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter<Address>(
        Address::class.java, emptySet(), "address")

    /**
     * 59 is the exact length of the result: 21 characters for the prefix, 37 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("BillingDetails.PersonalBillingDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): PersonalBillingDetails {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var taxId: String? = null
        var address: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is only caught
                // after the loop. If a key appears twice, the later value wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> taxId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taxId", "taxId", reader)
                4 -> address = addressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                -1 -> {
                    // Unknown keys are dropped: skipping both the name and its value leaves the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run only after endObject, so the whole object has been
        // consumed before a missing key is reported.
        return PersonalBillingDetails(
            id = id ?: throw Util.missingProperty(
                "id", "id", reader
            ),
            firstName = firstName ?: throw Util.missingProperty(
                "firstName", "firstName", reader
            ),
            lastName = lastName ?: throw Util.missingProperty(
                "lastName", "lastName", reader
            ),
            taxId = taxId ?: throw Util.missingProperty(
                "taxId", "taxId", reader
            ),
            address = address ?: throw Util.missingProperty(
                "address", "address", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalBillingDetails?) {
        // Null input is rejected rather than written as JSON null, so callers that need nulls must
        // use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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
