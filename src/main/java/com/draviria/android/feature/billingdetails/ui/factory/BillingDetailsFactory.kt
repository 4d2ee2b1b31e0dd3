package com.draviria.android.feature.billingdetails.ui.factory

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsFormData
import com.draviria.android.feature.billingdetails.ui.domain.BillingDetailsType

class BillingDetailsFactory {

    fun from(
        formData: BillingDetailsFormData
    ): BillingDetails {
        // Both subtypes share this address; a null nationality gives an empty country code.
        val address = BillingDetails.Address(
            street = formData.streetAddress,
            city = formData.city,
            postalCode = formData.postalCode,
            country = formData.nationality?.code.orEmpty(),
            state = formData.stateProvince
        )

        return when (formData.type) {
            // Company name and company id are dropped, and a null id becomes an empty string.
            BillingDetailsType.Personal -> BillingDetails.PersonalBillingDetails(
                id = formData.id.orEmpty(),
                name = formData.givenNames,
                surname = formData.surnames,
                taxNumber = formData.taxId,
                address = address
            )
            // Given names and surnames are dropped, and companyId becomes the VAT number.
            BillingDetailsType.Company -> BillingDetails.CompanyBillingDetails(
                id = formData.id.orEmpty(),
                companyName = formData.companyName,
                companyVatNumber = formData.companyId,
                taxNumber = formData.taxId,
                address = address
            )
        }
    }

}
