/*
 * Combines several billing-details validators into one and merges their verdicts. A full check
 * runs every validator and builds a per-field map. A single-field check runs the same method on
 * each validator in list order and returns the first non-valid result, or Valid if none fails. The
 * order of the injected list therefore decides which failure is reported when validators disagree.
 */
package com.draviria.android.billingdetails.validation.domain.validator

import com.draviria.android.billingdetails.validation.Field
import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.shared.base.domain.model.CountryState

/**
 * Holds the delegates in list order. That order is the only tie-break between conflicting
 * failures. An empty list makes every check return Valid and validate return an empty map.
 */
internal class CompositeBillingDetailsValidator(
    private val billingDetailsValidators: List<IBillingDetailsValidator>
) : IBillingDetailsValidator {

    /**
     * Every validator is called before any merging starts, so later validators run even after an
     * earlier one has failed. Example: if A returns {Name: Valid, City: X} and B returns {Name: Y,
     * City: Z}, the merged map is {Name: Y, City: X}. A field that no validator reports does not
     * appear in the result.
     */
    override fun validate(
        billingDetails: BillingDetails,
        validateTaxId: Boolean
    ): Map<Field, ValidationResult> {
        // A field's result is only replaced while it is still missing or valid,
        // so the first non-valid result per field is kept.
        return billingDetailsValidators.map { it.validate(billingDetails, validateTaxId) }
            .fold(mutableMapOf()) { acc, map ->
                map.forEach { (field, result) ->
                    if (acc[field] in setOf(null, ValidationResult.Valid)) {
                        acc[field] = result
                    }
                }
                // The same mutable map is returned each time, so every step of the fold adds to
                // one shared accumulator.
                acc
            }
    }

    /**
     * Each single-field override passes a method reference to isFieldValid, so all of them share
     * the same first-failure rule.
     */
    override fun isNameValid(name: String): ValidationResult {
        return isFieldValid(name, IBillingDetailsValidator::isNameValid)
    }

    override fun isNameFormatValid(name: String): ValidationResult {
        return isFieldValid(name, IBillingDetailsValidator::isNameFormatValid)
    }

    override fun isCpfValid(id: String): ValidationResult {
        return isFieldValid(id, IBillingDetailsValidator::isCpfValid)
    }

    override fun isStreetAddressValid(address: String): ValidationResult {
        return isFieldValid(address, IBillingDetailsValidator::isStreetAddressValid)
    }

    override fun isStreetAddressFormatValid(address: String): ValidationResult {
        return isFieldValid(address, IBillingDetailsValidator::isStreetAddressFormatValid)
    }

    override fun isCityValid(city: String): ValidationResult {
        return isFieldValid(city, IBillingDetailsValidator::isCityValid)
    }

    override fun isCityFormatValid(city: String): ValidationResult {
        return isFieldValid(city, IBillingDetailsValidator::isCityFormatValid)
    }

    override fun isStateValid(state: CountryState?): ValidationResult {
        return isFieldValid(state, IBillingDetailsValidator::isStateValid)
    }

    override fun isStateFormatValid(state: CountryState?): ValidationResult {
        return isFieldValid(state, IBillingDetailsValidator::isStateFormatValid)
    }

    override fun isPostalCodeValid(code: String): ValidationResult {
        return isFieldValid(code, IBillingDetailsValidator::isPostalCodeValid)
    }

    override fun isPostalCodeFormatValid(code: String): ValidationResult {
        return isFieldValid(code, IBillingDetailsValidator::isPostalCodeFormatValid)
    }

    override fun isCountryCodeValid(code: String): ValidationResult {
        return isFieldValid(code, IBillingDetailsValidator::isCountryCodeValid)
    }

    override fun isCountryCodeFormatValid(code: String): ValidationResult {
        return isFieldValid(code, IBillingDetailsValidator::isCountryCodeFormatValid)
    }

    override fun isCompanyTaxIdValid(taxId: String): ValidationResult {
        return isFieldValid(taxId, IBillingDetailsValidator::isCompanyTaxIdValid)
    }

    override fun isTaxIdFormatValid(taxId: String): ValidationResult {
        return isFieldValid(taxId, IBillingDetailsValidator::isTaxIdFormatValid)
    }

    override fun isCompanyNameValid(companyName: String): ValidationResult {
        return isFieldValid(companyName, IBillingDetailsValidator::isCompanyNameValid)
    }

    override fun isCompanyNameFormatValid(companyName: String): ValidationResult {
        return isFieldValid(companyName, IBillingDetailsValidator::isCompanyNameFormatValid)
    }

    /**
     * The country code is passed to every delegate unchanged, even when it is null; each delegate
     * decides how to handle a missing code.
     */
    override fun isCompanyIdValid(companyId: String, countryCode: String?): ValidationResult {
        return isFieldValid(companyId, countryCode, IBillingDetailsValidator::isCompanyIdValid)
    }

    override fun isCompanyIdFormatValid(companyId: String, countryCode: String?): ValidationResult {
        return isFieldValid(companyId, countryCode, IBillingDetailsValidator::isCompanyIdFormatValid)
    }

    /**
     * map is eager, so all delegates are called before the search for a failure begins. If two
     * delegates fail with different results, the one earlier in the list wins. An empty list falls
     * through to Valid.
     */
    private fun <T> isFieldValid(
        value: T,
        predicate: (IBillingDetailsValidator, T) -> ValidationResult,
    ): ValidationResult {
        return billingDetailsValidators.map { predicate(it, value) }
            .firstOrNull { it != ValidationResult.Valid } ?: ValidationResult.Valid
    }

    /**
     * Uses the same rule as the one-value overload, applied to checks that take two arguments,
     * such as a company ID together with its country code.
     */
    private fun <T, V> isFieldValid(
        value1: T,
        value2: V,
        predicate: (IBillingDetailsValidator, T, V) -> ValidationResult,
    ): ValidationResult {
        return billingDetailsValidators.map { predicate(it, value1, value2) }
            .firstOrNull { it != ValidationResult.Valid } ?: ValidationResult.Valid
    }

}
