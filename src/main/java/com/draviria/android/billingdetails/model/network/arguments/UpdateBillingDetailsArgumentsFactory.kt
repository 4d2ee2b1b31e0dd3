/*
 * Builds the edit mutation request from domain billing details by choosing the personal or
 * business slot based on the runtime type. The input itself comes from the add builders inherited
 * from the base factory, so the address and tax ID rules match those of adding, and only the
 * stored ID is added here.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.model.network.response.UpdateBillingDetailsResponse
import com.draviria.mobile.retrograph.request
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

class UpdateBillingDetailsArgumentsFactory : BillingDetailsArgumentsFactory() {

    fun from(billingDetails: BillingDetails): Request {
        // Because this when is used as an expression, it must cover every BillingDetails case, so
        // a new variant needs its own branch before the code compiles.
        val container = when (billingDetails) {
            is BillingDetails.CompanyBillingDetails -> {
                val business = UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBusinessBillingAddress(
                        id = billingDetails.id,
                        input = createAddCompanyBillingDetailsInput(billingDetails))
                // For company details the business slot is filled and the personal slot stays
                // null.
                UpdateBillingDetailsArguments.BillingDetailsInputContainer(personal = null, business = business)
            }
            is BillingDetails.PersonalBillingDetails -> {
                val personal = UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBillingDetailsPersonal(
                        id = billingDetails.id,
                        input = createAddPersonalBillingDetailsInput(billingDetails))
                // For personal details the slots are reversed: personal is filled and business is
                // null.
                UpdateBillingDetailsArguments.BillingDetailsInputContainer(personal = personal, business = null)
            }
        }
        val arguments = UpdateBillingDetailsArguments(container)
        // Sent as a mutation whose reply is parsed as the update response class.
        return UpdateBillingDetailsResponse::class.request(arguments, Operation.Type.MUTATION)
    }
}
