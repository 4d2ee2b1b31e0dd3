/*
 * Defines the argument shape for adding a billing address: one addNewBillingAddress container
 * holding a personal or a business input. Each input carries an address, the person's or company's
 * names and an optional taxId. Every class requests a Moshi adapter, and the container and
 * business input also carry IgnoreNulls.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddBillingDetailsArguments(
    val addNewBillingAddress: BillingDetailsInputContainer
) {

    @JsonClass(generateAdapter = true)
    @IgnoreNulls
    class BillingDetailsInputContainer(
        val personal: AddNewBillingDetailsPersonal?,
        val business: AddBusinessBillingAddress?
    ) {

        @JsonClass(generateAdapter = true)
        class AddNewBillingDetailsPersonal(
            val address: BillingDetailsAddressInput,
            val firstName: String,
            val lastName: String,
            val taxId: String?
        )

        @JsonClass(generateAdapter = true)
        @IgnoreNulls
        class AddBusinessBillingAddress(
            val address: BillingDetailsAddressInput,
            val companyId: String,
            val companyName: String,
            val taxId: String?
        )
    }
}
