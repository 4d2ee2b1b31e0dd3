/*
 * Models the response of adding a billing address: an optional payload that is either an error or
 * a success carrying the new address edge, with each variant tagged by its __typename string.
 */
package com.draviria.android.billingdetails.model.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddBillingDetailsResponse(
    val addNewBillingAddress: AddBillingAddressPayload?,
) : JsonObject() {

    /**
     * Lists the two payload subclasses as the union members; the payload adapter picks between
     * them from the __typename value.
     */
    @Union(
        unionTypes = [
            AddBillingAddressPayload.BillingAddressError::class,
            AddBillingAddressPayload.AddBillingAddressResponse::class
        ]
    )
    @JsonClass(generateAdapter = true)
    sealed class AddBillingAddressPayload(val __typename: String) {

        @JsonClass(generateAdapter = true)
        class BillingAddressError(
            __typename: String,
            val message: String?,
            val reason: String?
        ) : AddBillingAddressPayload(__typename)

        @JsonClass(generateAdapter = true)
        class AddBillingAddressResponse(
            __typename: String,
            val billingAddressEdge: BillingDetailsEdge
        ) : AddBillingAddressPayload(__typename)
    }
}
