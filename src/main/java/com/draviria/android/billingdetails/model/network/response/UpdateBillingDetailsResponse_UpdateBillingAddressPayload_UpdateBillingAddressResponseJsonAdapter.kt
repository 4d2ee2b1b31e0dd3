/*
 * Converts between JSON and UpdateBillingAddressResponse, which needs both a __typename string and
 * a nested billingAddress object. The nested object is read and written by the
 * BillingDetailsResponse adapter obtained from Moshi, so its own rules apply inside this one.
 * Unknown keys are skipped, and required fields are checked after the object closes. toJson writes
 * the two keys in a fixed order.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateBillingDetailsResponse_UpdateBillingAddressPayload_UpdateBillingAddressResponseJsonAdapter(moshi:
        Moshi) :
        JsonAdapter<UpdateBillingDetailsResponse.UpdateBillingAddressPayload.UpdateBillingAddressResponse>()
        {
    /**
     * Index 0 is __typename and 1 is billingAddress, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__typename", "billingAddress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "__typename")

    private val billingDetailsResponseAdapter: JsonAdapter<BillingDetailsEdge.BillingDetailsResponse>
            = moshi.adapter(BillingDetailsEdge.BillingDetailsResponse::class.java, emptySet(),
            "billingAddress")

    override fun toString(): String =
            "GeneratedJsonAdapter(UpdateBillingDetailsResponse.UpdateBillingAddressPayload.UpdateBillingAddressResponse)"

    override fun fromJson(reader: JsonReader):
            UpdateBillingDetailsResponse.UpdateBillingAddressPayload.UpdateBillingAddressResponse {
        var __typename_0: String? = null
        // Null until its key is read; if it is still null after the loop, the field was missing.
        var billingAddress_1: BillingDetailsEdge.BillingDetailsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> __typename_0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "__typename", "__typename", reader)
                // A JSON null billingAddress throws here, reporting the reader's path.
                1 -> billingAddress_1 = billingDetailsResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("billingAddress", "billingAddress", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only __typename fails with a missing billingAddress error
        // instead of building a partial model.
        return UpdateBillingDetailsResponse.UpdateBillingAddressPayload.UpdateBillingAddressResponse(
                __typename_0 ?: throw Util.missingProperty("__typename", "__typename", reader),
                billingAddress_1 ?:
                        throw Util.missingProperty("billingAddress", "billingAddress", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_:
            UpdateBillingDetailsResponse.UpdateBillingAddressPayload.UpdateBillingAddressResponse?):
            Unit {
        // Null models are rejected; wrap with nullSafe() where null is possible.
        if (value_ == null) {
            throw java.lang.NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename")
        stringAdapter.toJson(writer, value_.__typename)
        writer.name("billingAddress")
        // The nested address is written by its own adapter, which decides its keys.
        billingDetailsResponseAdapter.toJson(writer, value_.billingAddress)
        writer.endObject()
    }
}
