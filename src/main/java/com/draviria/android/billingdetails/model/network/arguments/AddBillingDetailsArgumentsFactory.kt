/*
 * Builds the Request for the add-billing-details mutation from a BillingDetails value. It wraps
 * the matching personal or business input in the argument container and uses
 * AddBillingDetailsResponse as the result type.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.model.logic.BillingDetails.CompanyBillingDetails
import com.draviria.android.billingdetails.model.logic.BillingDetails.PersonalBillingDetails
import com.draviria.android.billingdetails.model.network.arguments.AddBillingDetailsArguments.BillingDetailsInputContainer
import com.draviria.android.billingdetails.model.network.response.AddBillingDetailsResponse
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.request

class AddBillingDetailsArgumentsFactory : BillingDetailsArgumentsFactory() {

    /**
     * This `when` has no else branch, so it must cover every subtype of BillingDetails. Adding
     * another subtype stops this from compiling until a branch is added here.
     */
    fun from(
        billingDetails: BillingDetails
    ): Request = AddBillingDetailsResponse::class.request(AddBillingDetailsArguments(
        when (billingDetails) {
            is CompanyBillingDetails -> {
                // A company value produces only the business input, with personal set to null.
                BillingDetailsInputContainer(
                    personal = null,
                    business = createAddCompanyBillingDetailsInput(billingDetails)
                )
            }
            is PersonalBillingDetails -> {
                // A personal value produces only the personal input, with business left null.
                BillingDetailsInputContainer(
                    personal = createAddPersonalBillingDetailsInput(billingDetails),
                    business = null
                )
            }
        }
    ),
        Operation.Type.MUTATION
    )
}
