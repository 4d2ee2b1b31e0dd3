/*
 * Checks every billing field only for non-Latin characters, as judged by the shared
 * containsLatinCharsOnly extension, and returns InvalidCharactersNonLatin or Valid. Each isXValid
 * method passes its input straight to the matching isXFormatValid method with no blank check, so
 * blank or empty input is never reported as Empty here and gets the same character check as any
 * other value. The state is the one exception, and any state, null included, is Valid. The company
 * ID's country code is ignored, so every country shares the same rule.
 */
package com.draviria.android.billingdetails.validation.domain.validator

import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.shared.base.domain.model.CountryState
import com.draviria.android.shared.utils.extension.containsLatinCharsOnly

/**
 * Holds no state, so one instance can serve any number of calls.
 */
internal class LatinBillingDetailsValidator : IBillingDetailsValidator {

    override fun isNameValid(name: String): ValidationResult {
        return isNameFormatValid(name)
    }

    /**
     * The name gets the same Latin-only test as every other text field; no length, letter or
     * punctuation rule is applied.
     */
    override fun isNameFormatValid(name: String): ValidationResult {
        return when {
            !name.containsLatinCharsOnly() -> ValidationResult.InvalidCharactersNonLatin
            else -> ValidationResult.Valid
        }
    }

    override fun isCpfValid(id: String): ValidationResult {
        return isCpfFormatValid(id)
    }

    /**
     * Carries no override modifier, unlike its neighbours, yet isCpfValid depends on it for its
     * result.
     */
    fun isCpfFormatValid(id: String): ValidationResult {
        return when {
            !id.containsLatinCharsOnly() -> ValidationResult.InvalidCharactersNonLatin
            else -> ValidationResult.Valid
        }
    }

    override fun isStreetAddressValid(address: String): ValidationResult {
        return isStreetAddressFormatValid(address)
    }

    override fun isStreetAddressFormatValid(address: String): ValidationResult {
        return when {
            !address.containsLatinCharsOnly() -> ValidationResult.InvalidCharactersNonLatin
            else -> ValidationResult.Valid
        }
    }

    override fun isCityValid(city: String): ValidationResult {
        return isCityFormatValid(city)
    }

    override fun isCityFormatValid(city: String): ValidationResult {
        return when {
            !city.containsLatinCharsOnly() -> ValidationResult.InvalidCharactersNonLatin
            else -> ValidationResult.Valid
        }
    }

    override fun isStateValid(state: CountryState?): ValidationResult {
        return isStateFormatValid(state)
    }

    /**
     * Always Valid, for null as well, so a missing state never blocks the form under this
     * validator.
     */
    override fun isStateFormatValid(state: CountryState?): ValidationResult {
        return ValidationResult.Valid
    }

    override fun isPostalCodeValid(code: String): ValidationResult {
        return isPostalCodeFormatValid(code)
    }

    override fun isPostalCodeFormatValid(code: String): ValidationResult {
        return when {
            !code.containsLatinCharsOnly() -> ValidationResult.InvalidCharactersNonLatin
            else -> ValidationResult.Valid
        }
    }

    override fun isCountryCodeValid(code: String): ValidationResult {
        return isCountryCodeFormatValid(code)
    }

    override fun isCountryCodeFormatValid(code: String): ValidationResult {
        return when {
            !code.containsLatinCharsOnly() -> ValidationResult.InvalidCharactersNonLatin
            else -> ValidationResult.Valid
        }
    }

    override fun isCompanyTaxIdValid(taxId: String): ValidationResult {
        return isTaxIdFormatValid(taxId)
    }

    override fun isTaxIdFormatValid(taxId: String): ValidationResult {
        return when {
            !taxId.containsLatinCharsOnly() -> ValidationResult.InvalidCharactersNonLatin
            else -> ValidationResult.Valid
        }
    }

    override fun isCompanyNameValid(companyName: String): ValidationResult {
        return isCompanyNameFormatValid(companyName)
    }

    override fun isCompanyNameFormatValid(companyName: String): ValidationResult {
        return when {
            !companyName.containsLatinCharsOnly() -> ValidationResult.InvalidCharactersNonLatin
            else -> ValidationResult.Valid
        }
    }

    override fun isCompanyIdValid(companyId: String, countryCode: String?): ValidationResult {
        return isCompanyIdFormatValid(companyId, countryCode)
    }

    /**
     * The countryCode argument is not read, so a Brazilian company ID is checked only for Latin
     * characters, like any other.
     */
    override fun isCompanyIdFormatValid(companyId: String, countryCode: String?): ValidationResult {
        return when {
            !companyId.containsLatinCharsOnly() -> ValidationResult.InvalidCharactersNonLatin
            else -> ValidationResult.Valid
        }
    }
}
