/*
 * Declares the checks of the traveller form's single fields, each returning the checked field
 * paired with its outcome.
 */
package com.draviria.android.feature.savedtravelers.api.validation

import com.draviria.android.shared.base.locale.Nationality
import org.joda.time.LocalDate

/**
 * The checks of single fields of the traveller form.
 */
interface ITravelerFieldValidator {
    fun validateDateOfBirth(birthday: LocalDate?): FieldValidationResult
    fun validateNationality(nationality: String): FieldValidationResult
    fun validateSurname(surname: String): FieldValidationResult
    fun validateName(firstName: String): FieldValidationResult
    fun validateDocumentNumber(documentNumber: String): FieldValidationResult
    /**
     * Takes both the document's expiry and the date it must last until, and either may be null.
     */
    fun validateDocumentExpirationDate(expirationDate: LocalDate?, minDocumentExpireDate: LocalDate?): FieldValidationResult
    fun validatePhoneCode(nationalityCode: String): FieldValidationResult
    /**
     * The phone number is judged together with a nationality, which may be null.
     */
    fun validatePhoneNumber(nationality: Nationality?, phoneNumber: String): FieldValidationResult
}
