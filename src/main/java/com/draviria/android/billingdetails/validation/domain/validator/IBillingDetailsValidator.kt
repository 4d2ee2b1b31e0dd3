/*
 * Turns a BillingDetails object into a map from Field to ValidationResult by calling the per-field
 * value checks. Which name and ID fields appear depends on the billing subtype, the tax ID entry
 * depends on a flag, and the three address fields are always added. Nationality and StateProvince
 * never receive an entry here.
 */
package com.draviria.android.billingdetails.validation.domain.validator

import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.feature.billingdetails.api.BillingDetails

internal interface IBillingDetailsValidator :
    IBillingDetailsFormatValidator,
    IBillingDetailsValueValidator {

    fun validate(billingDetails: BillingDetails, validateTaxId: Boolean): Map<Field, ValidationResult> =
        buildMap {
            if (billingDetails is BillingDetails.PersonalBillingDetails) {
                put(Field.GivenNames, isNameValid(billingDetails.firstName))
                put(Field.Surnames, isNameValid(billingDetails.lastName))
                if (validateTaxId) {
                    // Personal tax IDs go through isCpfValid while company ones use
                    // isCompanyTaxIdValid; with validateTaxId false no TaxId key exists at all,
                    // rather than a Valid one.
                    put(Field.TaxId, isCpfValid(billingDetails.taxId))
                }
            } else if (billingDetails is BillingDetails.CompanyBillingDetails) {
                put(Field.CompanyName, isCompanyNameValid(billingDetails.companyName))
                put(
                    Field.CompanyId,
                    isCompanyIdValid(billingDetails.companyId, billingDetails.address.countryCode)
                )

                if (validateTaxId) {
                    put(Field.TaxId, isCompanyTaxIdValid(billingDetails.taxId))
                }
            }

            putAll(
                listOf(
                    Field.StreetAddress to isStreetAddressValid(billingDetails.address.streetAddress),
                    Field.City to isCityValid(billingDetails.address.city),
                    Field.PostalCode to isPostalCodeValid(billingDetails.address.postalCode),
                )
            )
        }
}
