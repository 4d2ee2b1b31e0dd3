/*
 * Converts between JSON and BillingAddressError, whose __typename is required while message and
 * reason may be null or absent. fromJson collects the three keys in any order, skips all others,
 * and checks __typename only after the object closes. toJson writes all three keys in a fixed
 * order.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateBillingDetailsResponse_UpdateBillingAddressPayload_BillingAddressErrorJsonAdapter(moshi: Moshi)
        :
        JsonAdapter<UpdateBillingDetailsResponse.UpdateBillingAddressPayload.BillingAddressError>() {
    /**
     * Branch indexes 0, 1 and 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("__typename", "message", "reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "__typename")

    /**
     * Shared by message and reason; it passes JSON null through instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun toString(): String =
            "GeneratedJsonAdapter(UpdateBillingDetailsResponse.UpdateBillingAddressPayload.BillingAddressError)"

    override fun fromJson(reader: JsonReader):
            UpdateBillingDetailsResponse.UpdateBillingAddressPayload.BillingAddressError {
        var __typename_0: String? = null
        var message_1: String? = null
        var reason_2: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null __typename fails here, before the rest of the object is read.
                0 -> __typename_0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "__typename", "__typename", reader)
                1 -> message_1 = nullableStringAdapter.fromJson(reader)
                // A missing reason and a JSON null reason both leave it null, so the two cannot be
                // told apart after parsing.
                2 -> reason_2 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only __typename can throw; for example {"__typename":"BillingAddressError"} alone builds
        // an error with null message and reason.
        return UpdateBillingDetailsResponse.UpdateBillingAddressPayload.BillingAddressError(
                __typename_0 ?: throw Util.missingProperty("__typename", "__typename", reader),
                message_1,
                reason_2
        )
    }

    override fun toJson(writer: JsonWriter,
            value_:
            UpdateBillingDetailsResponse.UpdateBillingAddressPayload.BillingAddressError?):
            Unit {
        // A null model is rejected; nullable use needs nullSafe().
        if (value_ == null) {
            throw java.lang.NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("__typename")
        stringAdapter.toJson(writer, value_.__typename)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
