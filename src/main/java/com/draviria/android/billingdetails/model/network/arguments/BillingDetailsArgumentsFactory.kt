/*
 * Builds the add-style network inputs for company and personal billing details from the domain
 * model, for subclasses such as the update factory to embed in their own requests. Both builders
 * share one address conversion and send a blank tax ID as null rather than as a whitespace string.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.draviria.android.billingdetails.model.logic.BillingDetails
import java.util.Locale

abstract class BillingDetailsArgumentsFactory {
    /**
     * Company ID and name pass through unchanged; a tax ID made only of spaces becomes null, while
     * any other value is kept as it is.
     */
    protected fun createAddCompanyBillingDetailsInput(billingDetails: BillingDetails.CompanyBillingDetails) =
            AddBillingDetailsArguments.BillingDetailsInputContainer.AddBusinessBillingAddress(
                    createAddress(billingDetails.address),
                    companyId = billingDetails.companyId,
                    companyName = billingDetails.companyName,
                    taxId = billingDetails.taxId.ifBlank { null })

    /**
     * Personal counterpart of the company builder: first and last name are copied as they are.
     */
    protected fun createAddPersonalBillingDetailsInput(billingDetails: BillingDetails.PersonalBillingDetails) =
            AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal(
                    createAddress(billingDetails.address),
                    firstName = billingDetails.firstName,
                    lastName = billingDetails.lastName,
                    taxId = billingDetails.taxId.ifBlank { null })

    /**
     * Country code goes out lowercase and state uppercase, both with Locale.ROOT so the device
     * locale cannot change the letters; no state means a null state.
     */
    private fun createAddress(address: BillingDetails.Address) = BillingDetailsAddressInput(
            streetAddress = address.streetAddress,
            city = address.city,
            postalCode = address.postalCode,
            country = address.countryCode.lowercase(Locale.ROOT),
            state = address.countryState?.code?.uppercase(Locale.ROOT))
}
