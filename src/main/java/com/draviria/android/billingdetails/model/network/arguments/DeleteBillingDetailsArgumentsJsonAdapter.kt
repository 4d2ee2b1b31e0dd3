/*
 * Reads and writes the outermost delete-arguments object, which has the single key
 * deleteBillingAddress. The value of that key is handed to the container adapter that Moshi
 * supplies, and that adapter in turn hands the input to the ID adapter, so one call here walks all
 * three levels. Reading skips unknown keys but fails on a null or missing field, and writing
 * refuses a null value.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteBillingDetailsArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteBillingDetailsArguments>() {
    /**
     * Index 0 of these options is the only name selectName can match; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deleteBillingAddress")

    private val billingDetailsInputContainerAdapter: JsonAdapter<DeleteBillingDetailsArguments.BillingDetailsInputContainer> = moshi.adapter(DeleteBillingDetailsArguments.BillingDetailsInputContainer::class.java, emptySet(), "deleteBillingAddress")

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("DeleteBillingDetailsArguments").append(')') }

    override fun fromJson(reader: JsonReader): DeleteBillingDetailsArguments {
        var deleteBillingAddress: DeleteBillingDetailsArguments.BillingDetailsInputContainer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this key throws a JsonDataException at once
                    // instead of leaving the field unset.
                    deleteBillingAddress = billingDetailsInputContainerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleteBillingAddress", "deleteBillingAddress", reader)
                }
                -1 -> {
                    // An unknown entry such as "extra":1 is dropped, name and value both, so extra
                    // server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after the whole object is read, so a missing key is reported only once the
        // reader has passed the end of it.
        return DeleteBillingDetailsArguments(
                deleteBillingAddress = deleteBillingAddress ?: throw Util.missingProperty("deleteBillingAddress", "deleteBillingAddress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteBillingDetailsArguments?) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // called.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleteBillingAddress")
        billingDetailsInputContainerAdapter.toJson(writer, value.deleteBillingAddress)
        writer.endObject()
    }
}
