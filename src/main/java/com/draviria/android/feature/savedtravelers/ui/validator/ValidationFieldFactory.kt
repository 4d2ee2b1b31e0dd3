/*
 * Wraps each raw traveler form value in a ValidatedField with a FieldValidationResult and, for
 * some fields, a display string. Every method that takes canBeValidated runs the
 * ITravelerFieldValidator check first. It keeps that result only when the flag is true; otherwise
 * it substitutes NoError for the field's SavedTravelersEditField, so the value can be shown
 * without an error. Gender and the expiry check-box never call the validator. Display strings come
 * from ILocaleProvider lookups or localized date formatting, and fall back to an empty string when
 * the lookup or date is null.
 */
package com.draviria.android.feature.savedtravelers.ui.validator

import com.draviria.android.feature.database.savedtravelers.Gender
import com.draviria.android.feature.savedtravelers.api.form.SavedTravelersEditField
import com.draviria.android.feature.savedtravelers.api.model.ValidatedField
import com.draviria.android.feature.savedtravelers.api.validation.FieldValidationResult
import com.draviria.android.feature.savedtravelers.api.validation.ITravelerFieldValidator
import com.draviria.android.feature.savedtravelers.api.validation.ValidationResult
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.base.locale.Nationality
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized
import org.joda.time.LocalDate

class ValidationFieldFactory(private val travelerValidator: ITravelerFieldValidator, private val localeProvider: ILocaleProvider) {

    fun createName(name: String, canBeValidated: Boolean): ValidatedField<String> {
        // The validator runs even when canBeValidated is false and its result is then discarded,
        // so createName("", false) yields NoError whatever validateName would report.
        val result = travelerValidator.validateName(name)
        return ValidatedField(
            name,
            if (canBeValidated) result else FieldValidationResult(SavedTravelersEditField.Name, ValidationResult.NoError)
        )
    }

    fun createSurname(surname: String, canBeValidated: Boolean): ValidatedField<String> {
        val result = travelerValidator.validateSurname(surname)
        return ValidatedField(
            surname,
            if (canBeValidated) result else FieldValidationResult(SavedTravelersEditField.Surname, ValidationResult.NoError)
        )
    }

    fun createGender(gender: Gender): ValidatedField<Gender> {
        return ValidatedField(
            gender,
            FieldValidationResult(SavedTravelersEditField.Gender, ValidationResult.NoError) // Validation on Gender field is not required
        )
    }

    fun createNationality(nationalityCode: String, canBeValidated: Boolean): ValidatedField<String> {
        // The lowercased code is validated and stored, but the name lookup below uses the code
        // exactly as passed in, so "ES" is stored as "es" while "ES" is looked up.
        val nationalityCodeLowercase = nationalityCode.lowercase()
        val result = travelerValidator.validateNationality(nationalityCodeLowercase)
        return ValidatedField(
            nationalityCodeLowercase,
            if (canBeValidated) result else FieldValidationResult(SavedTravelersEditField.Nationality, ValidationResult.NoError),
            localeProvider.getNationalityByCode(nationalityCode)?.name.orEmpty()
        )
    }

    fun createBirthday(birthday: LocalDate?, canBeValidated: Boolean): ValidatedField<LocalDate?> {
        // A null birthday is still passed to validateDateOfBirth, and the display text is then an
        // empty string.
        val result = travelerValidator.validateDateOfBirth(birthday)
        return ValidatedField(
            birthday,
            if (canBeValidated) result else FieldValidationResult(SavedTravelersEditField.BirthDate, ValidationResult.NoError),
            birthday?.formatLocalized(DateStyle.Birthday).orEmpty()
        )
    }

    fun createDocumentNumber(documentNumber: String, canBeValidated: Boolean): ValidatedField<String> {
        val result = travelerValidator.validateDocumentNumber(documentNumber)
        return ValidatedField(
            documentNumber,
            if (canBeValidated) result else FieldValidationResult(SavedTravelersEditField.IdNumber, ValidationResult.NoError)
        )
    }

    fun createHasExpiration(hasExpiration: Boolean?) = ValidatedField(
        hasExpiration,
        FieldValidationResult(SavedTravelersEditField.NoExpiration, ValidationResult.NoError) // Validation on the check-box field is not required
    )

    fun createExpiration(documentExpiration: LocalDate?, lastDepartureDate: LocalDate?, canBeValidated: Boolean): ValidatedField<LocalDate?> {
        // The expiry is checked against the last departure date, and either may be null; the
        // display text uses the DocumentExpiration style or is empty when no expiry is set.
        val result = travelerValidator.validateDocumentExpirationDate(documentExpiration, lastDepartureDate)
        return ValidatedField(
            documentExpiration,
            if (canBeValidated) result else FieldValidationResult(SavedTravelersEditField.ExpirationDate, ValidationResult.NoError),
            documentExpiration?.formatLocalized(DateStyle.DocumentExpiration).orEmpty()
        )
    }

    fun createPhoneCode(nationalityCode: String, canBeValidated: Boolean): ValidatedField<String> {
        // This takes a nationality code, not a phone code: the stored value is the lowercased code
        // and the display text is that nationality's phoneCode, or empty when the lookup finds
        // nothing.
        val nationalityCodeLowercase = nationalityCode.lowercase()
        val result = travelerValidator.validatePhoneCode(nationalityCodeLowercase)
        return ValidatedField(
            nationalityCodeLowercase,
            if (canBeValidated) result else FieldValidationResult(SavedTravelersEditField.PhoneCode, ValidationResult.NoError),
            localeProvider.getNationalityByCode(nationalityCode)?.phoneCode.orEmpty()
        )
    }

    fun createPhoneNumber(nationality: Nationality?, phoneNumber: String, canBeValidated: Boolean): ValidatedField<String> {
        // Unlike the other checks, this one depends on a second input, the Nationality, which may
        // be null.
        val result = travelerValidator.validatePhoneNumber(nationality, phoneNumber)
        return ValidatedField(
            phoneNumber,
            if (canBeValidated) result else FieldValidationResult(SavedTravelersEditField.PhoneNumber, ValidationResult.NoError)
        )
    }
}
