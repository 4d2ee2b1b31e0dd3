/*
 * Converts the middle container level, whose only key is input, to and from JSON. The nested input
 * object is handed to the adapter Moshi gives for the innermost ID class, so this class only opens
 * and closes the wrapping object. Keys other than input are skipped without error, while a null or
 * absent input fails the read.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteBillingDetailsArguments_BillingDetailsInputContainerJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteBillingDetailsArguments.BillingDetailsInputContainer>() {
    /**
     * Only "input" matches, at index 0; for example, a stray "meta" key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("input")

    private val deleteBillingDetailsInputAdapter: JsonAdapter<DeleteBillingDetailsArguments.BillingDetailsInputContainer.DeleteBillingDetailsInput> = moshi.adapter(DeleteBillingDetailsArguments.BillingDetailsInputContainer.DeleteBillingDetailsInput::class.java, emptySet(), "input")

    override fun toString(): String = buildString(80) { append("GeneratedJsonAdapter(").append("DeleteBillingDetailsArguments.BillingDetailsInputContainer").append(')') }

    override fun fromJson(reader: JsonReader): DeleteBillingDetailsArguments.BillingDetailsInputContainer {
        var input: DeleteBillingDetailsArguments.BillingDetailsInputContainer.DeleteBillingDetailsInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null here throws a JsonDataException, even though an absent key is
                    // only caught after the loop.
                    input = deleteBillingDetailsInputAdapter.fromJson(reader) ?: throw Util.unexpectedNull("input", "input", reader)
                }
                -1 -> {
                    // Both the unknown name and its value, however deeply nested, are consumed so
                    // the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing input key throws a JsonDataException here, because the container has no
        // default for it.
        return DeleteBillingDetailsArguments.BillingDetailsInputContainer(
                input = input ?: throw Util.missingProperty("input", "input", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteBillingDetailsArguments.BillingDetailsInputContainer?) {
        // Plain adapter calls reject null, so a container is always written as an object with
        // exactly one key.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("input")
        deleteBillingDetailsInputAdapter.toJson(writer, value.input)
        writer.endObject()
    }
}
