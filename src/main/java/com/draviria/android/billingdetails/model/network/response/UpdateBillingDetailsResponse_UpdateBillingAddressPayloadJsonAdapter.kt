/*
 * Picks the payload subclass from the __typename value. The factory-built adapter reads that label
 * first, then hands the whole object to the adapter of the matching subclass. fromJson and toJson
 * only forward to it.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

@Suppress("UNCHECKED_CAST")
class UpdateBillingDetailsResponse_UpdateBillingAddressPayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateBillingDetailsResponse.UpdateBillingAddressPayload?>() {
    /**
     * The labels UpdateBillingAddressResponse and BillingAddressError map to their classes.
     * withDefaultValue(null) makes an unlisted __typename read as null instead of failing, so such
     * a reply becomes a response with no payload.
     */
    private val runtimeAdapter:
            JsonAdapter<UpdateBillingDetailsResponse.UpdateBillingAddressPayload> =
        PolymorphicJsonAdapterFactory.of(UpdateBillingDetailsResponse.UpdateBillingAddressPayload::class.java,
            "__typename")
        .withSubtype(UpdateBillingDetailsResponse.UpdateBillingAddressPayload.UpdateBillingAddressResponse::class.java,
            "UpdateBillingAddressResponse")
        .withSubtype(UpdateBillingDetailsResponse.UpdateBillingAddressPayload.BillingAddressError::class.java,
            "BillingAddressError").withDefaultValue(null).create(UpdateBillingDetailsResponse.UpdateBillingAddressPayload::class.java,
            emptySet<Annotation>(), moshi)
            as JsonAdapter<UpdateBillingDetailsResponse.UpdateBillingAddressPayload>

    override fun fromJson(reader: JsonReader):
            UpdateBillingDetailsResponse.UpdateBillingAddressPayload? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter,
            value: UpdateBillingDetailsResponse.UpdateBillingAddressPayload?): Unit =
            runtimeAdapter.toJson(writer, value)
}
