/*
 * Models the reply to a billing address edit: an optional payload that is one of two subclasses,
 * either an updated address or an error with optional message and reason, each read and written by
 * its own Moshi adapter.
 */
package com.draviria.android.billingdetails.model.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateBillingDetailsResponse(val editBillingAddress: UpdateBillingAddressPayload?) :
        JsonObject() {
    @Union(unionTypes = arrayOf(
            UpdateBillingAddressPayload.BillingAddressError::class,
            UpdateBillingAddressPayload.UpdateBillingAddressResponse::class)
    )
    @JsonClass(generateAdapter = true)
    sealed class UpdateBillingAddressPayload(val __typename: String) {
        @JsonClass(generateAdapter = true)
        class UpdateBillingAddressResponse(__typename: String, val billingAddress:
        BillingDetailsEdge.BillingDetailsResponse) : UpdateBillingAddressPayload(__typename)

        @JsonClass(generateAdapter = true)
        class BillingAddressError(__typename: String, val message: String?, val reason:
        String?) : UpdateBillingAddressPayload(__typename)
    }
}
