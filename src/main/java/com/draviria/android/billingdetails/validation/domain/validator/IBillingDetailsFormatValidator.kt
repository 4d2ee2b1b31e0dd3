package com.draviria.android.billingdetails.validation.domain.validator

import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.shared.base.domain.model.CountryState

/**
 * Per-field format checks for billing details, each returning a ValidationResult, joined with
 * IBillingDetailsValueValidator in IBillingDetailsValidator. State may be null and company ID
 * checks receive an optional country code, so implementations decide how a missing value is rated.
 */
internal interface IBillingDetailsFormatValidator {

    fun isNameFormatValid(name: String): ValidationResult

    fun isStreetAddressFormatValid(address: String): ValidationResult

    fun isCompanyNameFormatValid(companyName: String): ValidationResult

    fun isCityFormatValid(city: String): ValidationResult

    fun isPostalCodeFormatValid(code: String): ValidationResult

    fun isStateFormatValid(state: CountryState?): ValidationResult

    fun isCompanyIdFormatValid(companyId: String, countryCode: String?): ValidationResult

    fun isTaxIdFormatValid(taxId: String): ValidationResult

    fun isCountryCodeFormatValid(code: String): ValidationResult
}
