/*
 * Turns one network billing response into an RBillingDetails record, choosing personal or company
 * fields by the response's runtime type. Each nullable value from the response falls back to an
 * empty string, so the stored record holds no nulls.
 */
package com.draviria.android.billingdetails.model.realm

import com.draviria.android.billingdetails.model.network.response.BillingDetailsEdge
import com.draviria.android.billingdetails.model.network.response.BillingDetailsEdge.BillingDetailsResponse.BusinessBillingAddress
import com.draviria.android.billingdetails.model.network.response.BillingDetailsEdge.BillingDetailsResponse.PersonalBillingAddress

import java.util.Locale

class RBillingDetailsFactory {
    fun from(billingDetailsResponse: BillingDetailsEdge.BillingDetailsResponse): RBillingDetails {
        // Codes are uppercased with Locale.ROOT so the result does not depend on the device
        // language. For example, "de" becomes "DE", and a missing address, country or code gives
        // "".
        val countryCodeResponse = billingDetailsResponse.address?.country2?.code?.uppercase(Locale.ROOT) ?: ""
        val countryStateResponse = billingDetailsResponse.address?.state2?.code?.uppercase(Locale.ROOT) ?: ""

        // This when is used as a value without an else, so it compiles only while it covers every
        // subtype of the response. A new subtype needs its own branch here.
        return when (billingDetailsResponse) {
            is PersonalBillingAddress -> {
                // Personal records are tagged "PERSONAL" and keep the person's names, but leave
                // both company fields empty.
                RBillingDetails(
                        id = billingDetailsResponse.id,
                        billingDetailsType = "PERSONAL",
                        taxId = billingDetailsResponse.taxId ?: "",
                        companyName = "",
                        companyId = "",
                        streetAddress = billingDetailsResponse.address?.streetAddress ?: "",
                        city = billingDetailsResponse.address?.city ?: "",
                        postalCode = billingDetailsResponse.address?.postalCode ?: "",
                        countryCode = countryCodeResponse,
                        countryStateCode = countryStateResponse,
                        firstName = billingDetailsResponse.personName?.first ?: "",
                        lastName = billingDetailsResponse.personName?.last ?: "")
            }
            is BusinessBillingAddress -> {
                // Company records are tagged "COMPANY" and keep the company name and id, but leave
                // both name fields empty.
                RBillingDetails(
                        id = billingDetailsResponse.id,
                        billingDetailsType = "COMPANY",
                        taxId = billingDetailsResponse.taxId ?: "",
                        companyName = billingDetailsResponse.companyName ?: "",
                        companyId = billingDetailsResponse.companyId ?: "",
                        streetAddress = billingDetailsResponse.address?.streetAddress ?: "",
                        city = billingDetailsResponse.address?.city ?: "",
                        postalCode = billingDetailsResponse.address?.postalCode ?: "",
                        countryCode = countryCodeResponse,
                        countryStateCode = countryStateResponse,
                        firstName = "",
                        lastName = "")
            }
        }
    }
}
