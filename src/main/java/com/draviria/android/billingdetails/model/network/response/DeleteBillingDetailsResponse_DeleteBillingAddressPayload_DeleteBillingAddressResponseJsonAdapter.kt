/*
 * Converts between JSON and the DeleteBillingAddressResponse model, where both __typename and
 * billingAddressId are required strings. fromJson walks the object key by key and skips any other
 * key. Only after the closing brace does it check that both fields were seen, so a missing field
 * is reported with the reader's path. toJson writes the same two keys in a fixed order and refuses
 * a null model.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteBillingDetailsResponse_DeleteBillingAddressPayload_DeleteBillingAddressResponseJsonAdapter(moshi:
        Moshi) :
        JsonAdapter<DeleteBillingDetailsResponse.DeleteBillingAddressPayload.DeleteBillingAddressResponse>()
        {
    /**
     * selectName returns the index in this list, so 0 must stay __typename and 1 billingAddressId
     * to match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__typename", "billingAddressId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "__typename")

    override fun toString(): String =
            "GeneratedJsonAdapter(DeleteBillingDetailsResponse.DeleteBillingAddressPayload.DeleteBillingAddressResponse)"

    override fun fromJson(reader: JsonReader):
            DeleteBillingDetailsResponse.DeleteBillingAddressPayload.DeleteBillingAddressResponse {
        // Both start null so that a null after the loop means the key never appeared.
        var __typename_0: String? = null
        var billingAddressId_1: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once; if a key repeats, the last value wins.
                0 -> __typename_0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "__typename", "__typename", reader)
                1 -> billingAddressId_1 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("billingAddressId", "billingAddressId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteBillingDetailsResponse.DeleteBillingAddressPayload.DeleteBillingAddressResponse(
                __typename_0 ?: throw Util.missingProperty("__typename", "__typename", reader),
                billingAddressId_1 ?:
                        throw Util.missingProperty("billingAddressId", "billingAddressId", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_:
            DeleteBillingDetailsResponse.DeleteBillingAddressPayload.DeleteBillingAddressResponse?):
            Unit {
        // Callers that may hold null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw java.lang.NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename")
        stringAdapter.toJson(writer, value_.__typename)
        writer.name("billingAddressId")
        stringAdapter.toJson(writer, value_.billingAddressId)
        writer.endObject()
    }
}
