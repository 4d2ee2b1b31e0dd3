/*
 * Checks individual traveler form fields and wraps each outcome in a FieldValidationResult tagged
 * with the matching SavedTravelersEditField, so callers can attach an error to the right input.
 * Each public validate method delegates to a private rule function whose when-branches are tried
 * top to bottom, so the first failing rule decides the single ValidationResult returned. Date
 * rules compare against LocalDate.now() at call time, and phone numbers reach the injected
 * PhoneNumberValidator only after the emptiness check passes.
 */
package com.draviria.android.feature.savedtravelers.impl.validator

import com.draviria.android.feature.savedtravelers.api.form.SavedTravelersEditField
import com.draviria.android.feature.savedtravelers.api.validation.FieldValidationResult
import com.draviria.android.feature.savedtravelers.api.validation.ITravelerFieldValidator
import com.draviria.android.feature.savedtravelers.api.validation.ValidationResult
import com.draviria.android.shared.base.locale.Nationality
import com.draviria.android.shared.utils.extension.containsLatinCharsOnly
import org.joda.time.LocalDate

internal class TravelerFieldValidator(private val phoneNumberValidator: PhoneNumberValidator) : ITravelerFieldValidator {

    companion object {
        private val ALLOWED_NAME_CHARACTERS = listOf(' ', '-', '\'')
    }

    override fun validateDateOfBirth(birthday: LocalDate?): FieldValidationResult {
        return FieldValidationResult(SavedTravelersEditField.BirthDate, dateOfBirthValidationResult(birthday))
    }

    override fun validateNationality(nationality: String): FieldValidationResult {
        return FieldValidationResult(SavedTravelersEditField.Nationality, nationalityValidationResult(nationality))
    }

    override fun validateSurname(surname: String): FieldValidationResult {
        // The surname limit is 127, but the length rule uses >=, so the longest accepted surname
        // is 126 characters.
        return FieldValidationResult(
            SavedTravelersEditField.Surname,
            travelerNameFieldValidationResult(surname, 127)
        )
    }

    override fun validateName(firstName: String): FieldValidationResult {
        // The first-name limit is 50, so 49 characters pass and a 50-character name returns
        // TooLong("50").
        return FieldValidationResult(SavedTravelersEditField.Name, travelerNameFieldValidationResult(firstName, 50))
    }

    override fun validateDocumentNumber(documentNumber: String): FieldValidationResult {
        return documentNumberValidation(documentNumber)
    }

    override fun validateDocumentExpirationDate(expirationDate: LocalDate?, minDocumentExpireDate: LocalDate?): FieldValidationResult {
        return expirationDateValidation(expirationDate, minDocumentExpireDate)
    }

    override fun validatePhoneCode(nationalityCode: String): FieldValidationResult {
        return FieldValidationResult(SavedTravelersEditField.PhoneCode, phoneCodeValidationResult(nationalityCode))
    }

    override fun validatePhoneNumber(nationality: Nationality?, phoneNumber: String): FieldValidationResult {
        return FieldValidationResult(SavedTravelersEditField.PhoneNumber, phoneNumberValidationResult(nationality, phoneNumber))
    }

    /**
     * Rule order decides the reported error: an empty string gives Empty, not LatinOnly, and
     * length is checked only after the character rules pass.
     */
    private fun travelerNameFieldValidationResult(name: String, maxLength: Int): ValidationResult = when {
        name.isEmpty() -> ValidationResult.Empty
        !name.containsLatinCharsOnly() -> ValidationResult.LatinOnly
        !name.areNameLettersValid() -> ValidationResult.WrongValue
        name.length >= maxLength -> ValidationResult.TooLong(maxLength.toString())
        else -> ValidationResult.NoError
    }

    private fun dateOfBirthValidationResult(birthday: LocalDate?): ValidationResult = when {
        birthday == null -> ValidationResult.Empty
        // A birthday equal to today fails with WrongValue; only dates strictly before today pass.
        !birthday.isBefore(LocalDate.now()) -> ValidationResult.WrongValue
        else -> ValidationResult.NoError
    }

    private fun nationalityValidationResult(nationality: String): ValidationResult = when {
        nationality.isEmpty() -> ValidationResult.Empty
        else -> ValidationResult.NoError
    }

    private fun documentNumberValidation(document: String): FieldValidationResult {
        val validationResult = when {
            document.isEmpty() -> ValidationResult.Empty
            // Only ASCII letters, digits and spaces match, and this runs before the length rules,
            // so "AB-12" reports WrongValue rather than TooShort.
            !Regex("^[a-zA-Z0-9 ]*$").matches(document) -> ValidationResult.WrongValue
            // Spaces count toward the length; lengths 6 to 20 inclusive pass, e.g. "12 345" with 6
            // characters is accepted.
            document.length < 6 -> ValidationResult.TooShort
            document.length > 20 -> ValidationResult.DocumentIdTooLong
            else -> ValidationResult.NoError
        }
        return FieldValidationResult(SavedTravelersEditField.IdNumber, validationResult)
    }

    private fun expirationDateValidation(expirationDate: LocalDate?, minDocumentExpireDate: LocalDate?): FieldValidationResult {
        val validationResult = when {
            expirationDate == null -> ValidationResult.Empty
            // Without a minimum date the document must expire strictly after today; expiring today
            // yields Expired.
            minDocumentExpireDate == null && !expirationDate.isAfter(LocalDate.now()) -> ValidationResult.Expired
            // When a minimum date is given, today is not checked; an expiration on or before that
            // date, including equal to it, yields ExpiredDuringTrip.
            minDocumentExpireDate != null && !expirationDate.isAfter(minDocumentExpireDate) -> ValidationResult.ExpiredDuringTrip
            else -> ValidationResult.NoError
        }
        return FieldValidationResult(SavedTravelersEditField.ExpirationDate, validationResult)
    }

    private fun phoneCodeValidationResult(nationalityCode: String): ValidationResult = when {
        nationalityCode.isEmpty() -> ValidationResult.Empty
        else -> ValidationResult.NoError
    }

    private fun phoneNumberValidationResult(nationality: Nationality?, phoneNumber: String): ValidationResult = when {
        // Empty input returns before the external validator is called; a null nationality is
        // passed through as is.
        phoneNumber.isEmpty() -> ValidationResult.Empty
        !phoneNumberValidator.isValidPhoneNumber(nationality, phoneNumber) -> ValidationResult.InvalidPhoneNumber
        else -> ValidationResult.NoError
    }

    // Requires at least one letter; every other character must be one of ALLOWED_NAME_CHARACTERS.
    private fun String.areNameLettersValid(): Boolean {
        // isBlank rejects whitespace-only input, any demands a letter, and none rejects every
        // other character outside the allowed list, so "-" or "A.B" fail.
        return !this.isBlank() && this.any { it.isLetter() } && this.none { it.isLetter().not() && ALLOWED_NAME_CHARACTERS.contains(it).not() }
    }
}
