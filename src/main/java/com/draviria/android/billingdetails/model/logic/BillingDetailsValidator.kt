/*
 * Holds independent checks for billing form fields, each returning true when the value is
 * acceptable. Nullable parameters give false for null, and the only state is two constants.
 */
package com.draviria.android.billingdetails.model.logic

import com.evtevia.skypicker.helper.CountryStates

class BillingDetailsValidator {

    /**
     * A name must be non-blank and made only of letters, spaces, hyphens and apostrophes, so "a-b
     * c'd" passes while "a1" fails.
     */
    fun isNameValid(name: String?): Boolean =
            name != null &&
                    !name.isBlank() &&
                    name.all { character: Char -> character.isLetter() || character in ALLOWED_NAME_CHARACTERS }

    fun isStreetAddressValid(streetAddress: String?): Boolean =
            streetAddress != null && !streetAddress.isBlank()

    fun isCityValid(city: String?): Boolean =
            city != null && !city.isBlank()

    /**
     * A state is accepted only when its code is exactly two characters long.
     */
    fun isStateValid(state: CountryStates.State?): Boolean =
            state != null && state.code.length == 2

    /**
     * "   " is within the length range but is rejected as blank.
     */
    fun isPostalCodeValid(postalCode: String?): Boolean =
            postalCode != null && !postalCode.isBlank() && postalCode.length in POSTAL_CODE_LENGTH_RANGE

    fun isCountryCodeValid(code: String): Boolean =
            !code.isBlank() && code.length == 2

    fun isTaxIdValid(taxId: String): Boolean =
            taxId.isNotBlank()

    fun isCompanyNameValid(companyName: String): Boolean =
            companyName.isNotBlank()

    /**
     * The ID needs at least four characters, so "ABC" fails.
     */
    fun isCompanyIdValid(companyId: String): Boolean =
            companyId.isNotBlank() && companyId.length > 3

    companion object {
        private val ALLOWED_NAME_CHARACTERS = listOf(' ', '-', '\'')
        private val POSTAL_CODE_LENGTH_RANGE = 1..10
    }
}
