/*
 * Turns billing details into the network billing params, sharing the address fields between both
 * kinds of details and filling the company or personal fields by subtype.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.billingdetails.model.logic.BillingDetails
import java.util.Locale

class BillingInfoParamsFactory {

    fun from(billingDetails: BillingDetails): BillingInfoParams {
        val streetAddress = billingDetails.address.streetAddress
        val city = billingDetails.address.city
        val postalCode = billingDetails.address.postalCode
        // Lowercased with Locale.ROOT so the result does not depend on the device locale, for
        // example "CZ" becomes "cz".
        val countryCode = billingDetails.address.countryCode.lowercase(Locale.ROOT)
        val stateCode = billingDetails.address.streetAddress.let { if (it.isNotEmpty()) it else null }

        // Company details leave the name null and pass the tax ID through unchanged, even when it
        // is empty.
        return when (billingDetails) {
            is BillingDetails.CompanyBillingDetails -> {
                BillingInfoParams(
                        companyId = billingDetails.companyId,
                        companyName = billingDetails.companyName,
                        vatNumber = billingDetails.taxId,
                        name = null,
                        streetAddress = streetAddress,
                        city = city,
                        postalCode = postalCode,
                        country = countryCode,
                        stateCode = stateCode
                )
            }
            is BillingDetails.PersonalBillingDetails -> {
                // First and last name are joined by one space, so "Ana" and "Lee" give "Ana Lee";
                // the company fields stay null.
                val name = "${billingDetails.firstName} ${billingDetails.lastName}"
                // An empty tax ID becomes null, so no empty VAT number is sent for a person.
                val taxId = billingDetails.taxId.let { if (it.isNotEmpty()) it else null }

                BillingInfoParams(
                        companyId = null,
                        companyName = null,
                        vatNumber = taxId,
                        name = name,
                        streetAddress = streetAddress,
                        city = city,
                        postalCode = postalCode,
                        country = countryCode,
                        stateCode = stateCode
                )
            }
        }
    }
}
