/*
 * Checks a traveler edit form field by field and returns one FieldValidation per checked field,
 * each tagged EMPTY, WRONG_VALUE or NO_ERROR. The two validate overloads build the lists for the
 * personal-details and travel-document sub-forms by calling the single-field checks in a fixed
 * order, and those checks can also be called on their own. Name checks go to BookingValidator,
 * nationality to LocalesHelper and document numbers to FormValidator. Date checks compare against
 * the current time at the moment of the call.
 */
package com.draviria.android.savedtravelers.model.ui.form

import com.draviria.android.booking.model.logic.BookingValidator
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.savedtravelers.viewmodel.BaseTravelerEditViewModel
import com.evtevia.skypicker.utils.FormValidator

import org.joda.time.DateTime

class TravelerEditFormValidator(
    private val bookingValidator: BookingValidator,
    private val localesHelper: LocalesHelper
) {

    fun validate(
        form: TravelerEditForm.PersonalDetailsForm,
        formConfig: BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig
    ): List<FieldValidation> = mutableListOf<FieldValidation>().apply {
        add(validateName(form.name))
        add(validateSurname(form.surname))
        // Middle name is checked only when localesHelper.isRussia accepts the nationality code and
        // the config marks a domestic Russian flight; otherwise the list has five entries instead
        // of six.
        if (localesHelper.isRussia(form.nationalityCode) && isDomesticRussianFlight(formConfig)) {
            add(validateMiddleName(form.middleName))
        }
        add(validateDateOfBirth(form.dateOfBirth))
        add(validateGender(form.gender))
        add(validateNationality(form.nationalityCode))
    }

    /**
     * Hidden config never asks for a middle name, while Add and Edit each pass on the flag they
     * carry.
     */
    private fun isDomesticRussianFlight(
        formConfig: BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig
    ) = when (formConfig) {
        is BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Add -> {
            formConfig.isDomesticToRussian
        }
        is BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Edit -> {
            formConfig.isDomesticToRussian
        }
        is BaseTravelerEditViewModel.TravelerArguments.PersonalDetailsFormConfig.Hidden -> {
            false
        }
    }

    fun validate(form: TravelerEditForm.TravelDocumentForm): List<FieldValidation> =
        mutableListOf<FieldValidation>().apply {
            add(validateDocumentNumber(form.number))
            // Expiration is checked unless hasNoExpiration is exactly true, so a null, unanswered
            // flag still requires a date.
            if(form.hasNoExpiration != true) {
                add(validateDocumentExpirationDate(form.expiration))
            }
        }

    fun validateDateOfBirth(
        date: DateTime?
    ): FieldValidation = FieldValidation(
        FieldValidation.FieldName.DATE_OF_BIRTH,
        when {
            date == null -> FieldValidation.Type.EMPTY
            // A birth date at or after the current instant is WRONG_VALUE; for example, tomorrow
            // fails and yesterday passes.
            !date.isBeforeNow -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    fun validateNationality(
        nationality: String?
    ): FieldValidation = FieldValidation(
        FieldValidation.FieldName.NATIONALITY,
        when {
            nationality.isNullOrEmpty() -> FieldValidation.Type.EMPTY
            // A non-empty code for which LocalesHelper returns an empty country name is rejected
            // as WRONG_VALUE.
            localesHelper.getCountryName(nationality).isEmpty() -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    fun validateGender(
        gender: TravelerEditForm.Gender?
    ): FieldValidation = FieldValidation(
        FieldValidation.FieldName.GENDER,
        when {
            gender == null -> FieldValidation.Type.EMPTY
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    fun validateMiddleName(
        middleName: String
    ): FieldValidation = FieldValidation(
        FieldValidation.FieldName.MIDDLE_NAME,
        when {
            // optional field
            middleName.isEmpty() -> FieldValidation.Type.NO_ERROR
            // Only a non-empty middle name reaches the shared name rule, unlike first and last
            // name, where blank means EMPTY.
            !bookingValidator.isNameValid(middleName) -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    fun validateSurname(
        surname: String
    ): FieldValidation = FieldValidation(
        FieldValidation.FieldName.LAST_NAME,
        when {
            surname.isEmpty() -> FieldValidation.Type.EMPTY
            !bookingValidator.isNameValid(surname) -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    /**
     * First and last name follow the same rule: EMPTY when blank, then BookingValidator's name
     * check decides WRONG_VALUE.
     */
    fun validateName(
        name: String
    ): FieldValidation = FieldValidation(
        FieldValidation.FieldName.FIRST_NAME,
        when {
            name.isEmpty() -> FieldValidation.Type.EMPTY
            !bookingValidator.isNameValid(name) -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    fun validateDocumentNumber(
        documentNumber: String
    ): FieldValidation = FieldValidation(
        FieldValidation.FieldName.DOCUMENT_NUMBER,
        when {
            documentNumber.isEmpty() -> FieldValidation.Type.EMPTY
            // FormValidator returning 0 means the number is acceptable; any other result is
            // treated as WRONG_VALUE.
            FormValidator.validateTravelDocumentNumber(documentNumber) != 0 -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )

    fun validateDocumentExpirationDate(
        expiration: DateTime?
    ): FieldValidation = FieldValidation(
        FieldValidation.FieldName.DOCUMENT_EXPIRATION,
        when {
            expiration == null -> FieldValidation.Type.EMPTY
            // The document must expire strictly after now, so an expiration at or before the
            // current instant fails.
            !expiration.isAfterNow -> FieldValidation.Type.WRONG_VALUE
            else -> FieldValidation.Type.NO_ERROR
        }
    )
}
