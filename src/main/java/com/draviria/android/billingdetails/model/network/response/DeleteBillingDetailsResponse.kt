/*
 * Models the result of deleting a billing address: an optional payload that is either a success
 * carrying the removed address id or an error with an optional message and reason.
 */
package com.draviria.android.billingdetails.model.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteBillingDetailsResponse(
    val deleteBillingAddress: DeleteBillingAddressPayload?
) : JsonObject() {

    /**
     * The subtype picked when decoding depends on the __typename label, which the polymorphic
     * adapter matches against the simple class names of these two subclasses.
     */
    @Union(unionTypes = [DeleteBillingAddressPayload.BillingAddressError::class, DeleteBillingAddressPayload.DeleteBillingAddressResponse::class])
    @JsonClass(generateAdapter = true)
    sealed class DeleteBillingAddressPayload(
        val __typename: String
    ) {
        @JsonClass(generateAdapter = true)
        class DeleteBillingAddressResponse(
            __typename: String,
            val billingAddressId: String
        ) : DeleteBillingAddressPayload(__typename)

        @JsonClass(generateAdapter = true)
        class BillingAddressError(
            __typename: String,
            val message: String?,
            val reason: String?
        ) : DeleteBillingAddressPayload(__typename)
    }
}
