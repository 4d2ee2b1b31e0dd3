/*
 * Arguments for editing billing details: the top object holds one container, and that container
 * carries either a personal or a business entry. Each entry pairs the ID of the stored details
 * with the same input class the add request uses, so edits and additions send identical field
 * shapes.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateBillingDetailsArguments(
        val editBillingAddress: BillingDetailsInputContainer) {

    /**
     * Both fields are nullable; the update factory always sets exactly one and leaves the other
     * null.
     */
    @JsonClass(generateAdapter = true)
    class BillingDetailsInputContainer(
            val personal: UpdateBillingDetailsPersonal?,
            val business: UpdateBusinessBillingAddress?) {

        @IgnoreNulls
        @JsonClass(generateAdapter = true)
        class UpdateBillingDetailsPersonal(
                val id: String,
                val input: AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal)

        @IgnoreNulls
        @JsonClass(generateAdapter = true)
        class UpdateBusinessBillingAddress(
                val id: String,
                val input: AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress)
    }
}
