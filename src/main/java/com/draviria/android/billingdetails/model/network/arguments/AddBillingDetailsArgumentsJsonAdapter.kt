/*
 * Converts AddBillingDetailsArguments to and from a JSON object with a single key,
 * addNewBillingAddress. The nested container is handed to an adapter that Moshi looks up at
 * construction time. fromJson ignores unknown keys and fails if the key is null or missing. toJson
 * refuses a null argument object and writes the key followed by the container.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AddBillingDetailsArgumentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddBillingDetailsArguments>() {
    /**
     * The single name maps to index 0 in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addNewBillingAddress")
    private val billingDetailsInputContainerAdapter:
        JsonAdapter<AddBillingDetailsArguments.BillingDetailsInputContainer> =
        moshi.adapter<AddBillingDetailsArguments.BillingDetailsInputContainer>(
            AddBillingDetailsArguments.BillingDetailsInputContainer::class.java,
            emptySet(), "addNewBillingAddress")

    /**
     * 48 matches the result length: 21 for the prefix, 26 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AddBillingDetailsArguments").append(')')
    }

    override fun fromJson(reader: JsonReader): AddBillingDetailsArguments {
        var addNewBillingAddress: AddBillingDetailsArguments.BillingDetailsInputContainer?
            = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once, whereas a missing key is only reported
                // after the loop, in the constructor call.
                0 -> addNewBillingAddress = billingDetailsInputContainerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addNewBillingAddress", "addNewBillingAddress", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned, so unknown
                    // keys are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so the error for a missing addNewBillingAddress comes only
        // once the object has been fully read.
        return AddBillingDetailsArguments(
            addNewBillingAddress = addNewBillingAddress ?: throw Util.missingProperty(
                "addNewBillingAddress", "addNewBillingAddress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddBillingDetailsArguments?) {
        // Null is refused instead of being written out; wrapping with nullSafe is needed to emit
        // JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addNewBillingAddress")
        billingDetailsInputContainerAdapter.toJson(writer, value.addNewBillingAddress)
        writer.endObject()
    }
}
