/*
 * Reads and writes the outer UpdateBillingDetailsResponse object. Its only field,
 * editBillingAddress, is handed to the payload adapter that Moshi supplies for the sealed payload
 * type.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateBillingDetailsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateBillingDetailsResponse>() {
    /**
     * Index 0 from selectName is editBillingAddress; any other key returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("editBillingAddress")

    private val nullableUpdateBillingAddressPayloadAdapter: JsonAdapter<UpdateBillingDetailsResponse.UpdateBillingAddressPayload?> = moshi.adapter(UpdateBillingDetailsResponse.UpdateBillingAddressPayload::class.java,
            emptySet(), "editBillingAddress")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateBillingDetailsResponse)"

    override fun fromJson(reader: JsonReader): UpdateBillingDetailsResponse {
        // Stays null when the key is absent, and the payload adapter can also return null, so both
        // cases yield a response with no payload rather than an error.
        var editBillingAddress_0: UpdateBillingDetailsResponse.UpdateBillingAddressPayload? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> editBillingAddress_0 = nullableUpdateBillingAddressPayloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateBillingDetailsResponse(
                editBillingAddress_0
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateBillingDetailsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("editBillingAddress")
        // The key is always named here; whether a null payload is kept in the output depends on
        // the writer's serializeNulls setting.
        nullableUpdateBillingAddressPayloadAdapter.toJson(writer, value_.editBillingAddress)
        writer.endObject()
    }
}
