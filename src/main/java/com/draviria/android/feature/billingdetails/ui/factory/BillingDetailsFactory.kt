/*
 * Turns a billing form into a BillingDetails. It builds one address from the shared fields, then
 * uses the form type to pick the personal or company variant, copying only the fields that variant
 * needs.
 */
package com.draviria.android.feature.billingdetails.ui.factory

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType

class BillingDetailsFactory {

    fun from(
        formData: BillingDetailsFormData
    ): BillingDetails {
        // Both branches share this address. A null nationality gives an empty country code, and
        // stateProvince passes through unchanged, null included.
        val address = BillingDetails.Address(
            streetAddress = formData.streetAddress,
            city = formData.city,
            postalCode = formData.postalCode,
            countryCode = formData.nationality?.code.orEmpty(),
            countryState = formData.stateProvince
        )

        // In either branch a null id becomes an empty string. Personal ignores company name and
        // ID, while company ignores the person's names.
        return when (formData.type) {
            BillingDetailsType.Personal -> BillingDetails.PersonalBillingDetails(
                id = formData.id.orEmpty(),
                firstName = formData.givenNames,
                lastName = formData.surnames,
                taxId = formData.taxId,
                address = address
            )
            BillingDetailsType.Company -> BillingDetails.CompanyBillingDetails(
                id = formData.id.orEmpty(),
                companyName = formData.companyName,
                companyId = formData.companyId,
                taxId = formData.taxId,
                address = address
            )
        }
    }

}
