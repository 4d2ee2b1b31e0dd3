/*
 * Declares one check per billing-details field, each returning a ValidationResult; the state and
 * the company ID's country code are nullable, so callers may pass a missing state or an unknown
 * country.
 */
package com.draviria.android.billingdetails.validation.domain.validator

import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.shared.base.domain.model.CountryState

interface IBillingDetailsValueValidator {

    fun isNameValid(name: String): ValidationResult

    fun isCpfValid(id: String): ValidationResult

    fun isStreetAddressValid(address: String): ValidationResult

    fun isCityValid(city: String): ValidationResult

    fun isStateValid(state: CountryState?): ValidationResult

    fun isPostalCodeValid(code: String): ValidationResult

    fun isCountryCodeValid(code: String): ValidationResult

    fun isCompanyTaxIdValid(taxId: String): ValidationResult

    fun isCompanyNameValid(companyName: String): ValidationResult

    /**
     * The country code lets an implementation choose a country-specific ID rule, and it may be
     * null.
     */
    fun isCompanyIdValid(companyId: String, countryCode: String?): ValidationResult
}
