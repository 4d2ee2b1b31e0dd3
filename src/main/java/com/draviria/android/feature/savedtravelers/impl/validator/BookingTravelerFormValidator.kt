/*
 * Builds the list of field checks for a traveler form in the booking flow. Personal details are
 * always checked in the order name, surname, birth date and nationality. Travel document checks
 * are appended only when the constructor flag makes the document mandatory.
 */
package com.draviria.android.feature.savedtravelers.impl.validator

import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.api.validation.FieldValidationResult
import com.draviria.android.feature.savedtravelers.api.validation.ITravelerFormValidator
import org.joda.time.LocalDate

internal class BookingTravelerFormValidator(
    private val travelerFieldValidator: TravelerFieldValidator,
    private val isTravelDocumentMandatory: Boolean,
) : ITravelerFormValidator {
    override fun validate(
        form: TravelerEditForm,
        minDocumentExpireDate: LocalDate?,
    ) = buildList<FieldValidationResult> {
        this += travelerFieldValidator.validateName(firstName = form.personalDetailsForm.name)
        this += travelerFieldValidator.validateSurname(surname = form.personalDetailsForm.surname)
        this += travelerFieldValidator.validateDateOfBirth(birthday = form.personalDetailsForm.dateOfBirth)
        this += travelerFieldValidator.validateNationality(nationality = form.personalDetailsForm.nationalityCode)

        // With the flag false, no document result appears at all, so an empty document number
        // produces no entry.
        if (isTravelDocumentMandatory) {
            this += travelerFieldValidator.validateDocumentNumber(documentNumber = form.travelDocumentForm.number)

            // Comparing with == true treats null like false, so the expiration date is checked
            // only when hasExpiration is exactly true, against the optional minimum date.
            if (form.travelDocumentForm.hasExpiration == true) {
                this += travelerFieldValidator.validateDocumentExpirationDate(form.travelDocumentForm.expiration, minDocumentExpireDate)
            }
        }
    }
}
