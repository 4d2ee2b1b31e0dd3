/*
 * Reads and writes the innermost object of the delete arguments, which has the single string key
 * id. The string itself goes through Moshi's String adapter. Unknown keys are skipped, a null or
 * missing ID makes reading fail, and writing a null value throws.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteBillingDetailsArguments_BillingDetailsInputContainer_DeleteBillingDetailsInputJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteBillingDetailsArguments.BillingDetailsInputContainer.DeleteBillingDetailsInput>() {
    /**
     * The ID is the only known key; with {"id":"a1","x":2}, "id" maps to 0 and "x" to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(106) { append("GeneratedJsonAdapter(").append("DeleteBillingDetailsArguments.BillingDetailsInputContainer.DeleteBillingDetailsInput").append(')') }

    override fun fromJson(reader: JsonReader): DeleteBillingDetailsArguments.BillingDetailsInputContainer.DeleteBillingDetailsInput {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null ID throws at once; a number in that position is rejected by the
                    // String adapter.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Skipping keeps reading lenient toward keys this adapter does not model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The ID has no default, so an object without it fails here after endObject.
        return DeleteBillingDetailsArguments.BillingDetailsInputContainer.DeleteBillingDetailsInput(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteBillingDetailsArguments.BillingDetailsInputContainer.DeleteBillingDetailsInput?) {
        // Null values cannot be written without a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
