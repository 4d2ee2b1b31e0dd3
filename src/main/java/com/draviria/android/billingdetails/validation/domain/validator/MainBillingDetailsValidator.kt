/*
 * Validates billing fields with per-field rules and reports Empty, InvalidCharacters,
 * InvalidFormat or Valid. Each public isXValid method first maps blank input (or a null state) to
 * Empty and only then calls isXFormatValid, so the format checks see non-blank input only when
 * called through that path. Text fields are checked for letters and for characters treated as
 * emojis, postal codes against a regex, and state and country codes by length. Company IDs branch
 * on country code: Brazilian IDs go to CnpjIdValidator and all others get a length and emoji
 * check, while CPF numbers go to CpfIdValidator.
 */
package com.draviria.android.billingdetails.validation.domain.validator

import com.draviria.android.billingdetails.validation.ValidationResult
import com.draviria.android.shared.base.domain.model.CountryState

internal class MainBillingDetailsValidator : IBillingDetailsValidator {

    private companion object {
        /**
         * Besides letters, a name may contain only space, hyphen and apostrophe, so "O'Neil-Smith"
         * passes.
         */
        private val ALLOWED_NAME_CHARACTERS = listOf(' ', '-', '\'')
        /**
         * The first and last characters must be letters or digits, with 0 to 10 letters, digits,
         * spaces or hyphens between them, giving 2 to 12 characters; "12345-678" matches, while a
         * single "1" does not.
         */
        private val POSTAL_CODE_REGEX = "^[a-zA-Z\\d][a-zA-Z\\d -]{0,10}[a-zA-Z\\d]$?".toRegex()
    }

    /**
     * Both ID validators are created lazily, on the first CPF or Brazilian company ID check, and
     * then reused.
     */
    private val cpfIdValidator: CpfIdValidator by lazy { CpfIdValidator() }
    private val cnpjIdValidator: CnpjIdValidator by lazy { CnpjIdValidator() }

    // Surrogates and characters above U+238C are treated as emojis
    private fun String.containsEmojis(): Boolean = this.any { it.isSurrogate() || it > '\u238C' }

    /**
     * A whitespace-only name such as "  " is reported as Empty rather than InvalidFormat because
     * the blank check runs first.
     */
    override fun isNameValid(name: String): ValidationResult {
        return when {
            name.isBlank() -> ValidationResult.Empty
            else -> isNameFormatValid(name)
        }
    }

    override fun isNameFormatValid(name: String): ValidationResult {
        // The character check comes first: "J0hn" gives InvalidCharacters, while "--" passes it
        // but has no letter and gives InvalidFormat.
        val validCharacters = name.all { it.isLetter() || it in ALLOWED_NAME_CHARACTERS }

        return when {
            !validCharacters -> ValidationResult.InvalidCharacters
            name.isNotEmpty() && name.none { it.isLetter() } -> ValidationResult.InvalidFormat
            else -> ValidationResult.Valid
        }
    }

    override fun isCpfValid(id: String): ValidationResult {
        return when {
            id.isBlank() -> ValidationResult.Empty
            else -> isCpfFormatValid(id)
        }
    }

    /**
     * No override modifier here; the result comes unchanged from CpfIdValidator, so its
     * ValidationResult values reach the caller as they are.
     */
    fun isCpfFormatValid(id: String): ValidationResult {
        return cpfIdValidator.validate(id)
    }

    override fun isStreetAddressValid(address: String): ValidationResult {
        return when {
            address.isBlank() -> ValidationResult.Empty
            else -> isStreetAddressFormatValid(address)
        }
    }

    override fun isStreetAddressFormatValid(address: String): ValidationResult {
        return when {
            // A value with no letter at all, such as "123", is rejected, while "12 Main St"
            // passes; any character above U+238C also fails, including letters of many non-Latin
            // scripts.
            address.isNotEmpty() && address.none { it.isLetter() } -> ValidationResult.InvalidFormat
            address.containsEmojis() -> ValidationResult.InvalidFormat
            else -> ValidationResult.Valid
        }
    }

    override fun isCityValid(city: String): ValidationResult {
        return when {
            city.isBlank() -> ValidationResult.Empty
            else -> isCityFormatValid(city)
        }
    }

    override fun isCityFormatValid(city: String): ValidationResult {
        return when {
            // Same rule as the street address: at least one letter and no character that
            // containsEmojis flags.
            city.isNotEmpty() && city.none { it.isLetter() } -> ValidationResult.InvalidFormat
            city.containsEmojis() -> ValidationResult.InvalidFormat
            else -> ValidationResult.Valid
        }
    }

    override fun isStateValid(state: CountryState?): ValidationResult {
        return when {
            state == null -> ValidationResult.Empty
            else -> isStateFormatValid(state)
        }
    }

    /**
     * Only a state whose code is exactly two characters is Valid; a null state reaching this
     * method directly gives InvalidFormat, not Empty.
     */
    override fun isStateFormatValid(state: CountryState?): ValidationResult {
        return when {
            state?.code?.length == 2 -> ValidationResult.Valid
            else -> ValidationResult.InvalidFormat
        }
    }

    override fun isPostalCodeValid(code: String): ValidationResult {
        return when {
            code.isBlank() -> ValidationResult.Empty
            else -> isPostalCodeFormatValid(code)
        }
    }

    override fun isPostalCodeFormatValid(code: String): ValidationResult {
        return when {
            // A blank code is Valid here and becomes Empty only through isPostalCodeValid.
            !code.isBlank() && !POSTAL_CODE_REGEX.matches(code) -> ValidationResult.InvalidFormat
            else -> ValidationResult.Valid
        }
    }

    override fun isCountryCodeValid(code: String): ValidationResult {
        return when {
            code.isBlank() -> ValidationResult.Empty
            else -> isCountryCodeFormatValid(code)
        }
    }

    override fun isCountryCodeFormatValid(code: String): ValidationResult {
        return when {
            // Only the length is checked, so "1x" is accepted just as "DE" is.
            code.length == 2 -> ValidationResult.Valid
            else -> ValidationResult.InvalidFormat
        }
    }

    override fun isCompanyTaxIdValid(taxId: String): ValidationResult {
        return when {
            taxId.isBlank() -> ValidationResult.Empty
            else -> isTaxIdFormatValid(taxId)
        }
    }

    override fun isTaxIdFormatValid(taxId: String): ValidationResult {
        return when {
            // A tax ID needs no letters, so digits-only IDs pass; only characters treated as
            // emojis fail.
            taxId.containsEmojis() -> ValidationResult.InvalidFormat
            else -> ValidationResult.Valid
        }
    }

    override fun isCompanyNameValid(companyName: String): ValidationResult {
        return when {
            companyName.isBlank() -> ValidationResult.Empty
            else -> isCompanyNameFormatValid(companyName)
        }
    }

    override fun isCompanyNameFormatValid(companyName: String): ValidationResult {
        return when {
            // "123" fails for having no letter, while "3M Co" passes.
            companyName.isNotEmpty() && companyName.none { it.isLetter() } -> ValidationResult.InvalidFormat
            companyName.containsEmojis() -> ValidationResult.InvalidFormat
            else -> ValidationResult.Valid
        }
    }

    override fun isCompanyIdValid(companyId: String, countryCode: String?): ValidationResult {
        return when {
            companyId.isBlank() -> ValidationResult.Empty
            else -> isCompanyIdFormatValid(companyId, countryCode)
        }
    }

    override fun isCompanyIdFormatValid(companyId: String, countryCode: String?): ValidationResult {
        return when {
            // Compared ignoring case, so "BR" and "br" both take the CNPJ path; a null country
            // code matches nothing and falls to the general rule.
            countryCode.equals("br", true) -> isBrazilCompanyIdFormatValid(companyId)
            else -> isNonBrazilCompanyIdFormatValid(companyId)
        }
    }

    private fun isNonBrazilCompanyIdFormatValid(companyId: String): ValidationResult {
        return when {
            // IDs shorter than three characters, such as "AB", fail before the emoji check runs.
            companyId.length < 3 -> ValidationResult.InvalidFormat
            companyId.containsEmojis() -> ValidationResult.InvalidFormat
            else -> ValidationResult.Valid
        }
    }

    private fun isBrazilCompanyIdFormatValid(companyId: String): ValidationResult {
        return when {
            // The CNPJ validator answers only yes or no, so every failure is reported as
            // InvalidFormat.
            cnpjIdValidator.isCnpj(companyId) -> ValidationResult.Valid
            else -> ValidationResult.InvalidFormat
        }
    }
}
