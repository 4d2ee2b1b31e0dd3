/*
 * Nests the ID of the billing details to delete three levels deep, giving JSON of the form
 * {"deleteBillingAddress":{"input":{"id":...}}}, with one Moshi adapter per class.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeleteBillingDetailsArguments(
        val deleteBillingAddress: BillingDetailsInputContainer) {

    @JsonClass(generateAdapter = true)
    class BillingDetailsInputContainer(
            val input: DeleteBillingDetailsInput) {

        @JsonClass(generateAdapter = true)
        class DeleteBillingDetailsInput(val id: String)
    }
}
