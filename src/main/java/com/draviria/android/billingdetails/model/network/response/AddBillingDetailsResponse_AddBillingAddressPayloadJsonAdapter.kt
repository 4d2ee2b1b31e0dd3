/*
 * Chooses the payload subclass from the JSON __typename label, with AddBillingAddressResponse and
 * BillingAddressError registered. Both fromJson and toJson forward to that polymorphic adapter,
 * which hands each subtype to the adapter Moshi supplies for it.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import java.io.IOException

class AddBillingDetailsResponse_AddBillingAddressPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddBillingDetailsResponse.AddBillingAddressPayload>() {

    /**
     * The null default makes a __typename that matches neither label parse to a null payload
     * instead of throwing. The cast narrows the factory's wildcard result, which is non-null
     * because the requested type and the empty annotation set match the base class given to the
     * factory.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<AddBillingDetailsResponse.AddBillingAddressPayload> =
        PolymorphicJsonAdapterFactory.of(AddBillingDetailsResponse.AddBillingAddressPayload::class.java, "__typename")
            .withSubtype(AddBillingDetailsResponse.AddBillingAddressPayload.AddBillingAddressResponse::class.java, "AddBillingAddressResponse")
            .withSubtype(AddBillingDetailsResponse.AddBillingAddressPayload.BillingAddressError::class.java, "BillingAddressError")
            .withDefaultValue(null)
            .create(AddBillingDetailsResponse.AddBillingAddressPayload::class.java, emptySet(), moshi)
            as JsonAdapter<AddBillingDetailsResponse.AddBillingAddressPayload>

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AddBillingDetailsResponse.AddBillingAddressPayload? {
        return runtimeAdapter.fromJson(reader)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AddBillingDetailsResponse.AddBillingAddressPayload?) {
        runtimeAdapter.toJson(writer, value)
    }
}
