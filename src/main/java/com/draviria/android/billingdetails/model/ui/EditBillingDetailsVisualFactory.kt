/*
 * Maps an optional BillingDetails into the editable EditBillingDetailsVisual form model. Each
 * subtype copies its own fields and the shared address. Fields that belong only to the other
 * subtype are set to empty strings, so every form slot holds a value. A null input yields the
 * shared empty instance.
 */
package com.draviria.android.billingdetails.model.ui

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.model.logic.BillingDetails.CompanyBillingDetails
import com.draviria.android.billingdetails.model.logic.BillingDetails.PersonalBillingDetails
import com.draviria.android.billingdetails.model.ui.EditBillingDetailsVisual.Type.COMPANY
import com.draviria.android.billingdetails.model.ui.EditBillingDetailsVisual.Type.PERSONAL

class EditBillingDetailsVisualFactory {

    fun from(billingDetails: BillingDetails?): EditBillingDetailsVisual {
        // The when covers both subtypes and null. Company results leave firstName and lastName
        // empty, and personal results leave companyName and companyId empty. Both copy id, taxId,
        // the country code, the state and the street, city and postal code.
        return when (billingDetails) {
            is CompanyBillingDetails ->
                EditBillingDetailsVisual(
                    id = billingDetails.id,
                    type = COMPANY,
                    companyName = billingDetails.companyName,
                    companyId = billingDetails.companyId,
                    taxId = billingDetails.taxId,
                    firstName = "",
                    lastName = "",
                    countryCode = billingDetails.address.countryCode,
                    countryState = billingDetails.address.countryState,
                    streetAddress = billingDetails.address.streetAddress,
                    city = billingDetails.address.city,
                    postalCode = billingDetails.address.postalCode
                )
            is PersonalBillingDetails ->
                EditBillingDetailsVisual(
                    id = billingDetails.id,
                    type = PERSONAL,
                    companyName = "",
                    companyId = "",
                    taxId = billingDetails.taxId,
                    firstName = billingDetails.firstName,
                    lastName = billingDetails.lastName,
                    countryCode = billingDetails.address.countryCode,
                    countryState = billingDetails.address.countryState,
                    streetAddress = billingDetails.address.streetAddress,
                    city = billingDetails.address.city,
                    postalCode = billingDetails.address.postalCode
                )
            // The result is the same object as emptyInstance, so isEmpty is true on it, and
            // assigning its var fields changes that shared object for every later caller.
            null -> EditBillingDetailsVisual.emptyInstance
        }
    }
}
